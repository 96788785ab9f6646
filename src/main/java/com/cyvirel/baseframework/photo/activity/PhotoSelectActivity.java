/*
 * Queries the device's image store once at start, fills a grid through ImageAdapter, and returns
 * chosen file paths to the caller as the result. The limit from the intent picks the mode: single
 * pick returns on the first tap, while a larger limit shows the done button, which returns
 * whatever the adapter reports as selected. Cancel finishes without setting a result, so the
 * caller sees RESULT_CANCELED with no data.
 */
package com.cyvirel.baseframework.photo.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cyvirel.baseframework.R;
import com.cyvirel.baseframework.photo.adapter.ImageAdapter;
import com.cyvirel.baseframework.photo.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册选图。参数"max"：最多可选张数(默认1)。max为1时点选即返回，否则点"完成"返回；
 * 结果为"data"：所选图片路径(ArrayList&lt;String&gt;)。
 */
public class PhotoSelectActivity extends Activity {

    private ImageAdapter adapter;
    private List<PhotoModel> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_select_activity);
        // Read before anything else because the adapter and both click handlers depend on it. Any
        // value of 1 or less means single-pick mode.
        final int max = getIntent().getIntExtra("max", 1);
        // Filled before the adapter is created, and the adapter receives this same list object.
        loadPhotos();
        adapter = new ImageAdapter(this, photos, max);
        GridView gridView = (GridView) findViewById(R.id.gv_photos);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With a limit above 1 this handler does nothing, and the returned paths come only
                // from adapter.getSelectedPhotoList() when done is tapped.
                if (max <= 1) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(photos.get(position).getUrl());
                    finishWith(list);
                }
            }
        });
        findViewById(R.id.tv_done).setVisibility(max > 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                // The list may be empty if nothing was selected, and it is still returned with
                // RESULT_OK.
                for (PhotoModel model : adapter.getSelectedPhotoList()) {
                    list.add(model.getUrl());
                }
                finishWith(list);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 本机图片，最新的在前
     */
    private void loadPhotos() {
        // Only the file-path column is projected, which is why getString(0) below reads it.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty and the grid blank rather than failing.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            photos.add(new PhotoModel(cursor.getString(0)));
        }
        cursor.close();
    }

    /**
     * Packs the paths under the "data" extra with RESULT_OK, and every selecting exit goes through
     * here.
     */
    private void finishWith(ArrayList<String> list) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("data", list);
        setResult(RESULT_OK, intent);
        finish();
    }
}
