/*
 * Lets the seller pick a shop logo, either from bundled asset pictures in three categories or from
 * a locally picked photo that is then cropped, and then uploads the logo and saves it to the shop.
 * The chosen image is kept in shopIconUrl, which is set by the list's click callback or by the
 * crop result. Pressing either commit button disables both buttons, copies an asset picture to a
 * file if needed, uploads it through ImageUpLoader and passes the returned material id to
 * NetCommon.saveShopLogo. The server's reply arrives in onSuccess or onFailure, and both turn the
 * buttons back on.
 */
package com.calrezo.seller2.shop.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.application.Sell2Application;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.base.ContentActivity;
import com.calrezo.seller2.common.image.ImageUpLoader;
import com.calrezo.seller2.common.image.upload.http.ResponseInfo;
import com.calrezo.seller2.common.listener.ImageUploaderListener;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.model.UploadResult;
import com.calrezo.seller2.common.utils.BitmapUtils;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.order.utils.ShowUtils;
import com.calrezo.seller2.shop.ImageHelper.ImagePick;
import com.calrezo.seller2.shop.adapter.LogoSignAdapter;
import com.calrezo.seller2.shop.commonnet.NetCommon;
import com.calrezo.seller2.shop.model.LogoModel;
import com.calrezo.seller2.shop.model.LogoPicModel;
import com.cyvirel.baseframework.common.utils.CloseUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShopLogoFragment extends BaseFragment{
    private ListView shopNetList;
    private Button selectLocalImg;
    private View goBack;
    private ContentActivity mParentActivity;
    private TextView recommend,custom,netImgBtn,localImgBtn;
    private ImagePick ip;
    /**
     * Tab indexes passed to ShowUtils: 0 pairs with the recommend label and recommendRl, 1 with
     * the custom label and customRl.
     */
    private static final int RECOMMEND = 0;
    private static final int CUSTOM = 1;
    private ImageView img;
    private RelativeLayout recommendRl,customRl;
    private LogoSignAdapter.ClickImg clickImg;
    /**
     * Indexes of the currently selected picture as {category, picture within that category};
     * {-1,-1} means nothing has been selected yet, so no earlier flag needs clearing.
     */
    private int[] postion = {-1,-1};
    /**
     * Category models built by getPic and handed to the adapter; the click callback sets
     * isSelected flags on these objects and then calls notifyDataSetChanged on the adapter.
     */
    private List<LogoModel> logos;
    /**
     * Image to upload: either the url handed over by the list callback, or a file path after a
     * crop or after commit copies an asset; empty means nothing has been chosen.
     */
    private String shopIconUrl;
    private LogoSignAdapter adapter;

    @Override
    protected int getViewId() {
        return R.layout.fragment_shop_logo;
    }

    @Override
    protected void initView(View view) {
        goBack = view.findViewById(R.id.left);
        recommend = (TextView) view.findViewById(R.id.sign);
        custom = (TextView)view.findViewById(R.id.custom);
        selectLocalImg = (Button)view.findViewById(R.id.choose_btn);
        img = (ImageView)view.findViewById(R.id.img);
        recommendRl = (RelativeLayout)view.findViewById(R.id.RelativeLayout_sign);
        customRl = (RelativeLayout)view.findViewById(R.id.RelativeLayout_custom);
        shopNetList = (ListView)view.findViewById(R.id.shop_sign_list);
        netImgBtn = (TextView)view.findViewById(R.id.btn1);
        localImgBtn = (TextView)view.findViewById(R.id.btn2);

        View head = new View(getActivity());
        // Adds a blank header view 9dp tall and full width (-1 is MATCH_PARENT), which gives the
        // list some space at the top.
        head.setLayoutParams(new AbsListView.LayoutParams(-1, Platform.dip2px(mOwnerActivity,9)));
        shopNetList.addHeaderView(head);

        recommend.setOnClickListener(this);
        custom.setOnClickListener(this);
        goBack.setOnClickListener(this);
        selectLocalImg.setOnClickListener(this);
        netImgBtn.setOnClickListener(this);
        localImgBtn.setOnClickListener(this);
        mParentActivity = (ContentActivity) getActivity();

        // These touch listeners only swap the background between the pressed drawable (on down)
        // and the normal one (on up). They return false, so the event is not consumed and the
        // click listener still runs commit.
        netImgBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    v.setBackgroundResource(R.drawable.new_classify_red);
                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    v.setBackgroundResource(R.drawable.new_classify);
                }
                return false;
            }
        });

        localImgBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    v.setBackgroundResource(R.drawable.new_classify_red);
                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    v.setBackgroundResource(R.drawable.new_classify);
                }
                return false;
            }
        });

        // The adapter calls this with the tapped picture's url and its (category x, picture y)
        // indexes. Example: with {0,2} selected, tapping (1,3) clears logos[0].pics[2], marks
        // logos[1].pics[3], stores {1,3} and redraws the list.
        clickImg = new LogoSignAdapter.ClickImg() {
            @Override
            public void click(String logoUrl, int x, int y) {
                shopIconUrl=logoUrl;
                if((postion[0]!=-1)&&(postion[1]!=-1)){
                    logos.get(postion[0]).getLogopics().get(postion[1]).setIsSelected(false);
                }

                postion[0] = x;
                postion[1] = y;
                logos.get(x).getLogopics().get(y).setIsSelected(true);
                adapter.notifyDataSetChanged();
            }
        };

        // clickImg has to be assigned before getPic runs, because getPic hands it to the new
        // adapter; after that, the recommend tab label is marked as selected.
        ip = new ImagePick(getActivity(),this);
        getPic();
        selectItem(RECOMMEND);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.left:
                mParentActivity.backFragment();
                break;
            case R.id.custom:
                selectItem(CUSTOM);
                ShowUtils.show(CUSTOM, recommendRl, customRl);
                break;
            case R.id.choose_btn:
                ip.show();
                break;
            case R.id.sign:
                selectItem(RECOMMEND);
                ShowUtils.show(RECOMMEND, recommendRl, customRl);
                break;
            case R.id.btn2:
            case R.id.btn1:
                // Both commit buttons are made unclickable before the work starts, so a second tap
                // can't start another upload; each failure path below makes them clickable again.
                setCanCommit(false);
                commit();
                break;
        }
    }

    private void setCanCommit(boolean canCommit){
        netImgBtn.setClickable(canCommit);
        localImgBtn.setClickable(canCommit);
    }

    private void commit(){
        // Nothing has been chosen, so warn and re-enable the buttons right away, because no
        // request is pending.
        if (TextUtils.isEmpty(shopIconUrl)){
            MyToast.show(mParentActivity,getResources().getString(R.string.shop_select_nothing));
            setCanCommit(true);
        }else {
            // A url starting with "logos" is read from the APK assets and copied to
            // SD_DIR/upload/shop.jpg, so the uploader gets a file path; the same file is
            // overwritten on each such commit and by the crop result.
            if(shopIconUrl.startsWith("logos")){
                String tmp = Sell2Application.SD_DIR + "/upload";
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = getActivity().getAssets().open(shopIconUrl);
                    byte []buf = new byte[4096];
                    File file = new File(tmp);
                    file.mkdirs();
                    tmp = tmp + "/shop.jpg";
                    fos = new FileOutputStream(new File(tmp));
                    int len;
                    while ((len=is.read(buf))!=-1){
                        fos.write(buf,0,len);
                    }
                    is.close();
                    fos.close();
                }catch (Exception e){
                    CloseUtils.close(is);
                    CloseUtils.close(fos);
                    setCanCommit(true);
                    return;
                }
                // Reached only after the whole copy has finished, so shopIconUrl now names the
                // copied file.
                shopIconUrl = tmp;
            }
            // The upload reply must have state "0" and a data object whose uploadResultList parses
            // to at least one UploadResult. The first result's materialId is sent to saveShopLogo,
            // and that call reports back through this fragment's onSuccess or onFailure.
            ImageUpLoader.getInstance().qiniuUpload(shopIconUrl, new ImageUploaderListener() {
                @Override
                public void onUploadComplete(String key, ResponseInfo rinfo, JSONObject obj) {
                    if (obj != null && "0".equals(obj.optString("state"))) {
                        Type listType = new TypeToken<List<UploadResult>>() {
                        }.getType();
                        JSONObject jobj = obj.optJSONObject("data");
                        if (jobj != null) {
                            List<UploadResult> lists = JsonUtils.parseJsonList(jobj.optString("uploadResultList"), listType);
                            if (lists != null && lists.size() > 0) {
                                NetCommon.getInstance().saveShopLogo(getActivity(), ShopLogoFragment.this, lists.get(0).getMaterialId());
                            } else {
                                setCanCommit(true);
                                MyToast.show(mOwnerActivity,"服务器发生未知错误");
                            }
                        }else {
                            // If there is no data object, the buttons are re-enabled without a
                            // message.
                            setCanCommit(true);
                        }
                    } else {
                        setCanCommit(true);
                        MyToast.show(mOwnerActivity,"服务器发生未知错误");
                    }
                }
                @Override
                public void onUploadFail(String key, ResponseInfo rinfo, JSONObject obj) {
                    setCanCommit(true);
                    MyToast.show(getActivity(), "图片上传失败，请重新上传！");
                }
            });
        }
    }

    //获取assets下图片
    private void getPic(){
        // classes holds the display names and classesName the file prefixes at the same index.
        // Each picture is named prefix + 1-based index + ".jpg": 9 for abstract, 12 for cartoon
        // and 24 for scenery, so the last cartoon is cartoon12.jpg and 45 pictures are listed, all
        // starting unselected.
        logos = new ArrayList<>();
        String [] classes = {"抽象","卡通","风景"};
        String [] classesName = {"abstract","cartoon","scenery"};

        for(int i=0;i<classes.length;i++){
            LogoModel model = new LogoModel();
            model.setName(classes[i]);
            List<LogoPicModel> lpm = new ArrayList<>();
            for(int j =1;j<= (i==0?9:(i==1?12:24)) ;j++){
                LogoPicModel lm = new LogoPicModel();
                lm.setIsSelected(false);
                lm.setUrl(classesName[i]+j+".jpg");
                lpm.add(lm);
            }
            model.setLogopics(lpm);
            logos.add(model);
        }
        adapter = new LogoSignAdapter(mParentActivity,this);
        adapter.setClick(clickImg);
        adapter.insertList(0,logos);
        shopNetList.setAdapter(adapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20480 equals 0x5000, the request code used for the crop intent below. Because
        // return-data is set, the cropped bitmap comes back in the "data" extra; it is shown in
        // img, saved to SD_DIR/upload/shop.jpg, and that path becomes the image to upload.
        if(requestCode == 20480&&resultCode == mParentActivity.RESULT_OK){
            if(data!=null){
                Bitmap imgBitmap = (Bitmap) data.getParcelableExtra("data");

                img.setImageBitmap(imgBitmap);
                String path = Sell2Application.SD_DIR + "/upload/";
                new File(path).mkdirs();
                path = path + "shop.jpg";
                BitmapUtils.saveBitmapToFile(imgBitmap, path, 10 * 1024 * 1024); //10M 图片大小
                shopIconUrl = path;
            }
        }else{
            // Any other result goes to ImagePick, which reports the picked image's Uri; a non-null
            // Uri opens the system crop screen, whose result comes back here under 0x5000.
            ip.onActivityResult(requestCode, resultCode, data, new ImagePick.MyUri() {

                @Override
                public void getUri(Uri uri) {
                    if(uri!=null){
                        //调用系统裁图，1:1 输出 300x300
                        Intent intent = new Intent("com.android.camera.action.CROP");
                        intent.setDataAndType(uri, "image/*");
                        intent.putExtra("crop", "true");
                        intent.putExtra("aspectX", 1);
                        intent.putExtra("aspectY", 1);
                        intent.putExtra("outputX", 300);
                        intent.putExtra("outputY", 300);
                        intent.putExtra("outputFormat", "JPEG");
                        intent.putExtra("noFaceDetection", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, 0x5000);
                    }

                }
            });
        }
    }


    /**
     * Only updates the tab labels; onClick pairs this with ShowUtils.show to switch which panel is
     * visible.
     */
    private void selectItem(int selectedTabPos) {
        ShowUtils.selectItem(selectedTabPos, recommend, custom);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject result, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // Every branch re-enables the commit buttons. A missing header or a non-zero state shows
        // an error, while state 0 with request code 5006 also shows a confirmation, posts
        // "shop_refresh" on EventBus and returns to the previous fragment.
        if(headerModel==null){
            setCanCommit(true);
            MyToast.show(mOwnerActivity, "获取网络数据失败");
        }else if(headerModel.getState() != 0){
            setCanCommit(true);
            MyToast.show(mOwnerActivity,headerModel.getMsg());
        }else{
            if(requestCode == 5006){
                MyToast.show(getActivity(), "店铺LOGO设置成功！");
                EventBus.getDefault().post("shop_refresh");
                mParentActivity.backFragment();
            }
            setCanCommit(true);

        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // On a network failure the buttons are re-enabled so the seller can retry, and an error
        // toast is shown.
        setCanCommit(true);
        MyToast.show(getActivity(), "请求网络数据失败");
    }
}
