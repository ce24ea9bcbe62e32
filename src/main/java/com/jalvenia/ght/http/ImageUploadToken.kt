package com.jalvenia.ght.http

/**
 * @fileName ImageUploadToken
 */
data class ImageUploadToken(
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String,
    val bucketName: String,
    val domainName: String,
    val _subdomainName: String
) {
    // Returned without scheme and slashes
    var subdomainName: String = _subdomainName
        get() = field.replace("https://", "").replace("/", "").replace("http://", "")
}
