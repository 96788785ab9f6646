package com.cyvirel.esunny.mbl.main.adapter;

import com.cyvirel.esunny.mbl.common.base.transformer.ErrorCloudTransformer;

/**
 * 添加/删除品牌收藏的错误转换：失败的响应转为ServerException
 */
public class DeleteOrAddBrandCollectionErrorTransform extends ErrorCloudTransformer<DeleteOrAddBrandCollectionResponse> {
}
