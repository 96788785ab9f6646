/*
 * Wrapper whose only member is the nested MyStoryBean, holding a story's text and its picture
 * links as public fields.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.model.entity;

/**
 * 我的故事（mystoryinfo.do）
 */
public class MyStoryEntity {

    public static class MyStoryBean {
        //故事内容
        public String content;
        //图片地址，逗号分隔
        public String picUrl;
    }
}
