/*
 * Search entry screen whose input field, clear icon and scan icon live in the custom toolbar
 * layout, not the activity body. Choosing the keyboard's search action with a non-empty trimmed
 * name passes the name to the presenter for the results screen. The scan icon leads to the QR code
 * capture screen. The keyboard opens 500 ms after events are set up, and Platform.close is called
 * on the field before each navigation away.
 */
package com.calrezo.sellermodule.goods.view.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goods.presenter.SearchGoodsPresenter;

@RequiresPresenter(SearchGoodsPresenter.class)
public class SearchGoodsActivity extends BaseCommonActivity<SearchGoodsPresenter> {
	private ImageView mDelete;
	private EditText mSearchName;
    private ImageView mScan;

    @Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.search_goods;
	}
	
	@Override
	public void initView() {
		// The views come from getCustomView because getCustomToolBarLayout supplies the header
		// that contains them.
		mSearchName = (EditText) getCustomView().findViewById(R.id.et_search);
		mSearchName.requestFocus();
		mDelete = (ImageView) getCustomView().findViewById(R.id.iv_search_delete);
        mScan = (ImageView) getCustomView().findViewById(R.id.scan);
	}
	
	@Override
	public void addEvents() {
		
		mSearchName.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				// While the text is empty the clear icon is INVISIBLE rather than GONE, so it
				// keeps its space in the layout.
				mDelete.setVisibility(TextUtils.isEmpty(s.toString())?View.INVISIBLE:View.VISIBLE);

			}

			@Override public void afterTextChanged(Editable s) {
				
			}
		});
		mSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search action is handled. An empty or whitespace-only name shows a
				// toast and returns false, as does any other action; a valid search returns true
				// to consume the event.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String goodsName = mSearchName.getText().toString().trim();
					if (TextUtils.isEmpty(goodsName)) {
                        MyToast.show(SearchGoodsActivity.this, "请输入商品名称");
                    } else {
                        Platform.close(SearchGoodsActivity.this, mSearchName);
                        getPresenter().forwardToSearchGoodsResultActivity(goodsName);
                        return true;
                    }
				}
			return false;
			}
		});
		
		mDelete.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Clearing the text fires onTextChanged, which then sets the icon to INVISIBLE and
				// overrides the GONE set here.
				mDelete.setVisibility(View.GONE);
				mSearchName.setText("");
			}
		});

        mScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.close(SearchGoodsActivity.this, mSearchName);
                // The presenter call runs 500 ms after Platform.close is called on the field.
                mSearchName.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getPresenter().forwardToQRCodeCaptureActivity();
                    }
                },500);

            }
        });
		
		mSearchName.postDelayed(new Runnable() {
			@Override public void run() {
				Platform.openKeyBoard(SearchGoodsActivity.this, mSearchName);
			}
		},500);
	}
	
	@Override protected int getCustomToolBarLayout() {
		return R.layout.header_search_goods;
	}
	
	public void onBack(View view){
		// Calls Platform.close on the search field before the normal back handling.
		Platform.close(this, mSearchName);
		onBackPressed();
	}
}
