package com.jalvenia.ght.http

/**
 * An entry of HomePage.productList. Nothing reads its fields, so none are declared.
 */
class Product
