/*
 * Shows one announcement passed in through the launching intent. The title and time go into text
 * views, and the body HTML goes into a WebView. Before loading, the body is wrapped in a minimal
 * html/body document and reparsed with Jsoup, so that every image is resized to the view's width.
 * initRemote must run before initData, which reads the entity it stores.
 */
package com.cyvirel.esunny.mbl.ui.activity.message;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.newentity.MessageEntity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MessageDetailActivity extends BaseActivity {
    private TextView mTitle;
    private TextView mTimes;
    private WebView mContent;

    private MessageEntity mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        initRemote();
        initUI();
        initListener();
        initData();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    private void initRemote() {
        // initData dereferences mData without a check, so the starting intent must carry a
        // MessageEntity under the key "message_id".
        mData = (MessageEntity) getIntent().getSerializableExtra("message_id");
    }

    private void initUI() {
        initTitleBarForLeft("详情");
        mTitle = (TextView) findViewById(R.id.tv_message_title);
        mTimes = (TextView) findViewById(R.id.tv_message_times);
        mContent = (WebView) findViewById(R.id.wv_content);
    }

    private void initListener() {

    }

    private void initData() {
        mTitle.setText(mData.getTitle());
        mTimes.setText(mData.getPutawayTimeStr());
        mContent.getSettings().setSupportZoom(true);
        mContent.getSettings().setBuiltInZoomControls(true);
        mContent.getSettings().setBlockNetworkImage(false);
        // Mixed content mode exists only from Lollipop on, so older devices keep the WebView
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // 5.0以上允许加载http和https混合的页面
        }
        String html = "<html><body>" + mData.getContent() + "</body></html>";
        // The Jsoup-rewritten HTML is loaded with an empty base URL and empty history URL, so any
        // relative links in the body have no base to resolve against.
        mContent.loadDataWithBaseURL("", getNewContent(html), "text/html", "UTF-8", "");
    }

    /**
     * Sets width="100%" and height="auto" on every img element so that images scale to the WebView
     * width and keep their proportions. doc.toString() returns the full reparsed document, not
     * only the body.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }
}
