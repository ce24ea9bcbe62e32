package com.jalvenia.ght.http

/**
 * @fileName HomePage
 */
data class HomePage(
    val bannerList: List<Banner>?,
    val certificationList: CertificationList?,
    val headSculpture: String?,
    val homeMsg: String?,
    val orderDetail: OrderDetail?,
    val productList: List<Product>?,
)
