package com.cyvirel.baseframework.common.view.photoview;

/**
 * The full-screen photo pager of the photo module under the name the shop story screen uses;
 * it reads the same extras (CURRENT_ITEM, IMG_LIST).
 */
public class ShowPhotosActivity extends com.cyvirel.photo.activity.ShowPhotosActivity {
}
