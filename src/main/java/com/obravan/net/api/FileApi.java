/*
 * Retrofit declarations for file transfer: a GET download from any given URL, and a multipart
 * upload that sends a path part plus one file part.
 */
package com.obravan.net.api;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileApi {

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String fileUrl);
    /**
     * 上传文件
     */
    @Multipart
    @POST("upload/app/upfile")
    Observable<String> upLoad(@Part("path") RequestBody path,
                                   @Part MultipartBody.Part parts);
}
