package com.calrezo.seller2.patch;

import com.calrezo.commonframework.net.Response;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.POST;

/**
 * 热补丁查询查询接口
 */
public interface PatchApiInterface {


    /**
     * 查询补丁接口
     */
    @POST("/newbuyer/34/api/configList.json")
    Flowable<Response<List<PatchEntity>>> checkPatch();


}
