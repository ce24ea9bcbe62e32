package com.jalvenia.ght.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.google.gson.Gson
import com.jalvenia.ght.MyApp
import com.jalvenia.ght.http.ImageUploadToken
import com.jalvenia.ght.http.OKHttpUtils
import com.zxy.tiny.Tiny

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object OSSUtils {

    /**
     * Upload callback that reports success without a value; the upload methods here take
     * OnOSSUploadListener2 instead.
     */
    interface OnOSSUploadListener {
        fun onCompressFailure(throwable: Throwable?)
        fun onUploadSuccess()
        fun onUploadFailure(msg: String)
    }

    interface OnOSSUploadListener2 {
        fun onCompressFailure(throwable: Throwable?)
        fun onUploadSuccess(filePath: String)
        fun onUploadFailure(msg: String)
    }

    /**
     * Download callback with a success signal and a failure message.
     */
    interface OnOSSDownLoadListener {
        fun onDownloadSuccess()
        fun onDownloadFailure(msg: String)
    }

    /**
     * 初始化OSS
     * @param endPoint OSS访问的域名
     * */
    fun initOSS(authData: ImageUploadToken, endPoint: String) : OSSClient{
        // Wraps the token's key id, secret and security token in a static STS provider, so the
        // client can only sign requests until that token expires.
        val credentialProvider:OSSCredentialProvider  =  OSSStsTokenCredentialProvider(authData.accessKeyId,
            authData.accessKeySecret, authData.securityToken)
        //阿里OSS配置
        val conf = ClientConfiguration()
        // Both timeouts are 15000 ms, one request runs at a time and a failed request is retried
        // once; the upload methods repeat these values.
        conf.connectionTimeout = 15 * 1000 // 连接超时
        conf.socketTimeout = 15 * 1000 // Socket超时
        conf.maxConcurrentRequest = 1 // 最大并发请求数
        conf.maxErrorRetry = 1 // 失败后最大重试次数

        return OSSClient(MyApp.myApplicationContext, endPoint, credentialProvider, conf)
    }

    /**
     * 获取objectKey
     * */
    fun getObjectKey(filePath: String) : String{
        // Removes a single leading slash so the path can serve as an object key, e.g. "/img/a.jpg"
        // gives "img/a.jpg" and "//a" gives "/a"; an empty string or a key with no leading slash
        // comes back unchanged.
        var objectKey = filePath
        if (objectKey.startsWith("/"))
            objectKey = objectKey.replaceFirst("/".toRegex(), "")
        return objectKey
    }

    //oss上传
    fun updateFileToOSS(fileName: String, filePath: String, onOSSUploadListener: OnOSSUploadListener2){
        // The upload only starts inside onSucceed of this listener, so it runs only if
        // getAssumeRole calls that listener back.
        getAssumeRole(object : OnOSSGetAssumRoleListener{
                override fun onSucceed(imageUploadToken: ImageUploadToken?) {
                    // A null token ends the flow with an upload failure.
                    if (imageUploadToken == null)
                        return onOSSUploadListener.onUploadFailure("上传失败，请重试")
                    // Uses the token's domainName as the endpoint, whereas updateFileToOSSBitmap
                    // uses subdomainName; the wrapper below forwards each callback to the caller
                    // unchanged.
                    uploadFile(imageUploadToken, imageUploadToken.domainName, imageUploadToken.bucketName,
                        getObjectKey(fileName), filePath, object : OnOSSUploadListener2{
                            override fun onCompressFailure(throwable: Throwable?) {
                                onOSSUploadListener.onCompressFailure(throwable)
                            }

                            override fun onUploadSuccess(filePath: String) {
                                onOSSUploadListener.onUploadSuccess(filePath)
                            }

                            override fun onUploadFailure(msg: String) {
                                onOSSUploadListener.onUploadFailure(msg)
                            }
                        })
                }

                override fun onFailed(msg: String) {
                    onOSSUploadListener.onUploadFailure(msg)
                }

            })

    }

    fun updateFileToOSSBitmap(context: Context, fileName: String, bitmap: Bitmap? , onOSSUploadListener: OnOSSUploadListener2){
        // A null bitmap returns without calling any listener method, so the caller gets no success
        // or failure.
        if (bitmap == null)
            return
        getAssumeRole(object : OnOSSGetAssumRoleListener{
            override fun onSucceed(imageUploadToken: ImageUploadToken?) {
                if (imageUploadToken == null)
                    return onOSSUploadListener.onUploadFailure("上传失败，请重试")
                // fileName becomes the object key after getObjectKey strips one leading slash, and
                // the bitmap and context are passed on for compression into a temporary file.
                uploadFileBitmap(imageUploadToken, imageUploadToken.subdomainName,
                    imageUploadToken.bucketName, getObjectKey(fileName), bitmap, context,
                    object : OnOSSUploadListener2{
                        override fun onCompressFailure(throwable: Throwable?) {
                            onOSSUploadListener.onCompressFailure(throwable)
                        }

                        override fun onUploadSuccess(filePath: String) {
                            onOSSUploadListener.onUploadSuccess(filePath)
                        }

                        override fun onUploadFailure(msg: String) {
                            onOSSUploadListener.onUploadFailure(msg)
                        }
                    })
            }

            override fun onFailed(msg: String) {
                onOSSUploadListener.onUploadFailure(msg)
            }

        })

    }

    /**
     * 获取上传令牌
     * */
    fun getAssumeRole(onOSSGetAssumRoleListener: OnOSSGetAssumRoleListener){
        // The request body is a single pair of empty strings, and the response lambda is empty, so
        // this call never reaches onOSSGetAssumRoleListener.
        OKHttpUtils.post(false, "" to "") { apic, request ->
        }
    }

    /**
     * Receives the upload token (onSucceed may pass null) or a failure message.
     */
    interface OnOSSGetAssumRoleListener{
        fun onSucceed(imageUploadToken: ImageUploadToken?)
        fun onFailed(msg: String)
    }

    /**
     * Compresses the file at path in place and then uploads that same path. The
     * compression-success and compression-failure branches run identical upload code, so a failed
     * compression uploads the original file, and onCompressFailure is never called from here.
     */
    private fun uploadFile(authData: ImageUploadToken, endPoint: String, bucketName: String, objectKey: String, path: String, onOSSListener: OnOSSUploadListener2){
        // 压缩图片并覆盖原文件
        val op = Tiny.FileCompressOptions()
        // Setting outfile to the source path makes Tiny overwrite the original file with the
        // quality-90 JPEG.
        op.outfile = path
        op.quality = 90
        Tiny.getInstance().source(path).asFile().withOptions(op).compress { isSuccess, outfile, t ->
            if (isSuccess){
                val credentialProvider:OSSCredentialProvider  =  OSSStsTokenCredentialProvider(authData.accessKeyId,
                    authData.accessKeySecret, authData.securityToken)
                //阿里OSS配置
                val conf = ClientConfiguration()
                conf.connectionTimeout = 15 * 1000 // 连接超时
                conf.socketTimeout = 15 * 1000 // Socket超时
                conf.maxConcurrentRequest = 1 // 最大并发请求数
                conf.maxErrorRetry = 1 // 失败后最大重试次数

                val oss = OSSClient(MyApp.myApplicationContext, "https://${endPoint}", credentialProvider, conf)

                val put = PutObjectRequest(bucketName, objectKey, path)
                val metadata = ObjectMetadata()
                metadata.contentType = "image/jpg"
                try {
                    // If the MD5 cannot be computed, the stack trace is printed and the upload
                    // goes ahead without a Content-MD5 header.
                    metadata.contentMD5 = BinaryUtil.calculateBase64Md5(path)
                }catch (e: Exception){
                    e.printStackTrace()
                }
                put.metadata = metadata

                put.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
                    Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
                }
                // The outcome is reported from the SDK's callback; failure collapses both
                // exception types into one fixed message and drops their details.
                oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult>{
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                        onOSSListener.onUploadSuccess("https://${bucketName}.${endPoint}/${objectKey}")
                    }

                    override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                        onOSSListener.onUploadFailure("上传失败，请重试")
                    }
                })

            }else{
                // Same upload as the success branch, and because compression failed, path still
                // holds the original uncompressed file.
                val credentialProvider:OSSCredentialProvider  =  OSSStsTokenCredentialProvider(authData.accessKeyId,
                    authData.accessKeySecret, authData.securityToken)
                //阿里OSS配置
                val conf = ClientConfiguration()
                conf.connectionTimeout = 15 * 1000 // 连接超时
                conf.socketTimeout = 15 * 1000 // Socket超时
                conf.maxConcurrentRequest = 1 // 最大并发请求数
                conf.maxErrorRetry = 1 // 失败后最大重试次数

                val oss = OSSClient(MyApp.myApplicationContext, "https://${endPoint}", credentialProvider, conf)

                val put = PutObjectRequest(bucketName, objectKey, path)
                val metadata = ObjectMetadata()
                metadata.contentType = "image/jpg"
                try {
                    metadata.contentMD5 = BinaryUtil.calculateBase64Md5(path)
                }catch (e: Exception){
                    e.printStackTrace()
                }
                put.metadata = metadata

                put.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
                    Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
                }
                oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult>{
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                        onOSSListener.onUploadSuccess("https://${bucketName}.${endPoint}/${objectKey}")

                    }

                    override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                        onOSSListener.onUploadFailure("上传失败，请重试")
                    }
                })
            }
        }

    }

    private fun uploadFileBitmap(authData: ImageUploadToken, endPoint: String, bucketName: String, objectKey: String, bitmap: Bitmap, context: Context, onOSSListener: OnOSSUploadListener2){
        val op = Tiny.FileCompressOptions()
        // The compressed JPEG goes to a new file in the app's external files directory, named with
        // StringUtils.getRandomString(8) plus ".jpg", so the bitmap is never written over an
        // existing path.
        op.outfile = context.getExternalFilesDir(null).toString() + "/${StringUtils.getRandomString(8)}.jpg"
        op.quality = 90
        Log.d("555", "authDate = ${authData.domainName}, endPoint = ${endPoint}, bucketName = ${bucketName}, objectKey = ${objectKey}")
        // Tiny writes the bitmap to the file set in op and passes its path to the lambda as
        // outfile, which the upload below reads.
        Tiny.getInstance().source(bitmap).asFile().withOptions(op).compress { isSuccess, outfile, t ->
            if (isSuccess){
                // Wraps the asynchronous PutObject in an Observable: SDK success emits the URL
                // through onNext and failure emits onError, so the subscriber below turns them
                // into listener calls.
                Observable.create(ObservableOnSubscribe<String>{
                    val credentialProvider:OSSCredentialProvider  =  OSSStsTokenCredentialProvider(authData.accessKeyId,
                        authData.accessKeySecret, authData.securityToken)
                    //阿里OSS配置
                    val conf = ClientConfiguration()
                    conf.connectionTimeout = 15 * 1000 // 连接超时
                    conf.socketTimeout = 15 * 1000 // Socket超时
                    conf.maxConcurrentRequest = 1 // 最大并发请求数
                    conf.maxErrorRetry = 1 // 失败后最大重试次数

                    val oss = OSSClient(MyApp.myApplicationContext, endPoint, credentialProvider, conf)

                    // Uploads the compressed temporary file (outfile), not a path supplied by the
                    // caller.
                    val put = PutObjectRequest(bucketName, objectKey, outfile)
                    Log.d("555", "ss = $outfile")
                    val metadata = ObjectMetadata()
                    metadata.contentType = "image/jpg"
                    try {
                        metadata.contentMD5 = BinaryUtil.calculateBase64Md5(outfile)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                    put.metadata = metadata

                    // Serialises the whole request with Gson on every progress event, purely for
                    // logging.
                    put.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
                        Log.d("PutObject", "request = ${Gson().toJson(request)}" +
                                "currentSize: $currentSize totalSize: $totalSize")
                    }
                    oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult>{
                        override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                            Log.d("555", "https://${bucketName}.${endPoint}/${objectKey}")
                            it.onNext("https://${bucketName}.${endPoint}/${objectKey}")
                        }

                        // When both exceptions are null, neither onError nor onNext fires, so the
                        // listener is never called.
                        override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                            Log.d("555", "21https://${bucketName}.${endPoint}/${objectKey}")
                            clientException?.printStackTrace()
                            serviceException?.printStackTrace()
                            Log.d("555", "22" + clientException?.message)
                            Log.d("555", "33" + serviceException?.message)
                            // 只有其中一个异常不为空
                            (clientException ?: serviceException)?.let { error -> it.onError(error) }
                        }
                    })
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<String>{
                    // Because of observeOn(AndroidSchedulers.mainThread()), this callback and
                    // onError run on the main thread, so listener code may touch the UI.
                    override fun onNext(t: String) {
                        onOSSListener.onUploadSuccess(t)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    // The Throwable's message is only logged; the caller always gets the same
                    // fixed failure text.
                    override fun onError(e: Throwable) {
                        Log.d("555", "${e.message}")
                        onOSSListener.onUploadFailure("上传失败，请重试")
                    }

                    override fun onComplete() {
                    }

                })
            }else{
                // Unlike uploadFile, a failed bitmap compression stops here, and nothing is
                // uploaded.
                onOSSListener.onCompressFailure(t)
            }
        }
    }

}
