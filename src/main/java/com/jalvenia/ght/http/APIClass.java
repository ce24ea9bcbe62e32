/*
 * Declares the HTTP endpoints the app calls through Retrofit, which builds an implementation of
 * the interface at run time. Most methods POST a form-encoded body built from a String-to-Object
 * map and return the raw JSON as a JsonElement, leaving parsing to the caller; the remaining one
 * posts a typed body and gets a typed result. Each method returns an unexecuted Call, which runs
 * only on execute or enqueue and can run once; clone it to send the same request again. Paths
 * start with a slash, so they resolve against the host of the base URL and replace any path the
 * base URL has.
 */
package com.jalvenia.ght.http;

import com.google.gson.JsonElement;
import com.jalvenia.ght.utils.OPPOUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * For the form-encoded methods, each map entry becomes one form field, its value turned into text
 * by Retrofit's string conversion, usually toString, and the field order follows the map's
 * iteration order. Retrofit rejects a null map, a null key or a null value with
 * IllegalArgumentException when the request is built, so callers must leave absent parameters out
 * of the map rather than set them to null. An empty map sends an empty form body. Paths are sent
 * exactly as written, with the case and any trailing slash that each annotation has.
 */
public interface APIClass {

    /**
     * 获取短信验证码
     */
    @POST("/App/sms/send")
    @FormUrlEncoded
    Call<JsonElement> sendMsg(@FieldMap Map<String, Object> param);

    /**
     * 登录
     */
    @POST("/App/login/code")
    @FormUrlEncoded
    Call<JsonElement> login(@FieldMap Map<String, Object> param);

    /**
     * 首页 轮播图
     */
    @POST("/app/home/banner")
    @FormUrlEncoded
    Call<JsonElement> banner(@FieldMap Map<String, Object> param);

    /**
     * 首页 科室
     */
    @POST("/App/home/department")
    @FormUrlEncoded
    Call<JsonElement> department(@FieldMap Map<String, Object> param);

    /**
     * 首页科室
     */
    @POST("/App/home/department2")
    @FormUrlEncoded
    Call<JsonElement> department2(@FieldMap Map<String, Object> param);

    /**
     * 科室医生
     */
    @POST("/App/department/doctors")
    @FormUrlEncoded
    Call<JsonElement> departmentDoctors(@FieldMap Map<String, Object> param);

    /**
     * 查询患者
     */
    @POST("/App/patient/index")
    @FormUrlEncoded
    Call<JsonElement> patient(@FieldMap Map<String, Object> param);

    /**
     * 保存就诊人
     */
    @POST("/App/patient/save")
    @FormUrlEncoded
    Call<JsonElement> patientSave(@FieldMap Map<String, Object> param);

    /**
     * 首页 健康资讯
     */
    @POST("/App/home/article")
    @FormUrlEncoded
    Call<JsonElement> articles(@FieldMap Map<String, Object> param);

    /**
     * 首页 推荐医生
     */
    @POST("/App/home/doctors")
    @FormUrlEncoded
    Call<JsonElement> doctors(@FieldMap Map<String, Object> param);

    /**
     * 首页 常见疾病
     */
    @POST("/App/home/disease")
    @FormUrlEncoded
    Call<JsonElement> disease(@FieldMap Map<String, Object> param);

    /**
     * 首页搜索栏搜索
     */
    @POST("/App/search/Disease")
    @FormUrlEncoded
    Call<JsonElement> searchDisease(@FieldMap Map<String, Object> param);

    /**
     * 首页搜索栏搜医生
     */
    @POST("/App/search/Doctors")
    @FormUrlEncoded
    Call<JsonElement> searchDoctors(@FieldMap Map<String, Object> param);

    /**
     * 首页搜索栏搜医院
     */
    @POST("/App/search/hospital")
    @FormUrlEncoded
    Call<JsonElement> searchHospital(@FieldMap Map<String, Object> param);

    /**
     * 首页搜索栏搜索热门搜索标签
     */
    @POST("/App/search/tags")
    @FormUrlEncoded
    Call<JsonElement> searchTags(@FieldMap Map<String, Object> param);

    /**
     * OPPO广告
     */
    @POST("/App/adver/oppo")
    @FormUrlEncoded
    Call<JsonElement> adverOppo(@FieldMap Map<String, Object> param);

    @POST("/api/uploadActiveData")
    Call<OPPOUtils.Result> oppo(@Body OPPOUtils.PostBody params);

    /**
     * 健康资讯 左边
     */
    @POST("/App/article/index")
    @FormUrlEncoded
    Call<JsonElement> articleIndex(@FieldMap Map<String, Object> param);

    /**
     * 健康资讯
     */
    @POST("/App/article/banner")
    @FormUrlEncoded
    Call<JsonElement> articleBanner(@FieldMap Map<String, Object> param);

    /**
     * 健康资讯
     */
    @POST("/App/article/disease")
    @FormUrlEncoded
    Call<JsonElement> articleDisease(@FieldMap Map<String, Object> param);

    /**
     * 广告 分类
     */
    @POST("/app/area/adver/")
    @FormUrlEncoded
    Call<JsonElement> adver(@FieldMap Map<String, Object> param);

    /**
     * 找医院左边的分类
     */
    @POST("/App/area/index")
    @FormUrlEncoded
    Call<JsonElement> areaIndex(@FieldMap Map<String, Object> param);

    /**
     * 找疾病左边
     */
    @POST("/App/disease/index")
    @FormUrlEncoded
    Call<JsonElement> diseaseIndex(@FieldMap Map<String, Object> param);

    /**
     * 找疾病 右边科室
     */
    @POST("/App/disease/department")
    @FormUrlEncoded
    Call<JsonElement> diseaseDepartment(@FieldMap Map<String, Object> param);

    /**
     * 找疾病 右边疾病
     */
    @POST("/App/disease/diseaseHot")
    @FormUrlEncoded
    Call<JsonElement> diseaseHot(@FieldMap Map<String, Object> param);

    /**
     * 疾病详情
     */
    @POST("/App/disease/content")
    @FormUrlEncoded
    Call<JsonElement> diseaseContent(@FieldMap Map<String, Object> param);

    /**
     * 找疾病  搜索
     */
    @POST("/App/disease/search")
    @FormUrlEncoded
    Call<JsonElement> diseaseSearch(@FieldMap Map<String, Object> param);

    /**
     * 疾病详情的医生列表
     */
    @POST("/App/doctors/content")
    @FormUrlEncoded
    Call<JsonElement> doctorsContent(@FieldMap Map<String, Object> param);

    /**
     * 医院详情
     */
    @POST("/App/hospital/info")
    @FormUrlEncoded
    Call<JsonElement> hospitalInfo(@FieldMap Map<String, Object> param);

    /**
     * 医院内容
     */
    @POST("/App/hospital/content")
    @FormUrlEncoded
    Call<JsonElement> hospitalContent(@FieldMap Map<String, Object> param);

    /**
     * 从医院详情进入执业经历
     */
    @POST("/App/doctors/work")
    @FormUrlEncoded
    Call<JsonElement> doctorsWork(@FieldMap Map<String, Object> param);

    /**
     * 相关医院
     */
    @POST("/App/hospital/relevant")
    @FormUrlEncoded
    Call<JsonElement> hospitalRelevant(@FieldMap Map<String, Object> param);

    /**
     * 医院列表
     */
    @POST("/App/hospital/index")
    @FormUrlEncoded
    Call<JsonElement> hospital(@FieldMap Map<String, Object> param);

    /**
     * 医院科室
     */
    @POST("/App/hospital/department")
    @FormUrlEncoded
    Call<JsonElement> hospitalDepartment(@FieldMap Map<String, Object> param);

    /**
     * 科室点击
     */
    @POST("/App/hospital/doctors")
    @FormUrlEncoded
    Call<JsonElement> hospitalDoctors(@FieldMap Map<String, Object> param);

    /**
     * 搜索医院
     */
    @POST("/App/hospital/search")
    @FormUrlEncoded
    Call<JsonElement> hospitalSearch(@FieldMap Map<String, Object> param);

    /**
     * 搜索医生
     */
    @POST("/App/doctors/search")
    @FormUrlEncoded
    Call<JsonElement> doctorSearch(@FieldMap Map<String, Object> param);

    /**
     * 医院内的详情
     */
    @POST("/App/doctors/hospital")
    @FormUrlEncoded
    Call<JsonElement> doctorsHospital(@FieldMap Map<String, Object> param);

    /**
     * 医生预约 明细
     */
    @POST("/App/order/create")
    @FormUrlEncoded
    Call<JsonElement> orderCreate(@FieldMap Map<String, Object> param);

    /**
     * 取消订单
     */
    @POST("/App/order/cancel")
    @FormUrlEncoded
    Call<JsonElement> orderCancel(@FieldMap Map<String, Object> param);

    /**
     * 再次预约 订单确定
     */
    @POST("/App/order/confirm")
    @FormUrlEncoded
    Call<JsonElement> orderConfirm(@FieldMap Map<String, Object> param);

    /**
     * 我的预约列表
     */
    @POST("/App/member/order")
    @FormUrlEncoded
    Call<JsonElement> memberOrder(@FieldMap Map<String, Object> param);

    /**
     * 关注的医生
     */
    @POST("/App/member/doctors")
    @FormUrlEncoded
    Call<JsonElement> memberDoctors(@FieldMap Map<String, Object> param);
}
