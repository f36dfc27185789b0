/*
 * Shows a consent dialog whose first text carries two HTML links, to a user agreement page and a
 * privacy page under the API server address, and whose second text lists the terms and the device
 * permissions requested. onCreate binds the views, then builds each link the same way: a JumpInfo
 * with act id 2 and a page URL is turned into JSON by Gson and passed through EncodeUtils.encode,
 * and the result becomes the anchor href. Any exception while building the texts is printed, and
 * the texts stay unset.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.widget.LinkTextView;
import com.google.gson.Gson;

import app.server.ServerConfig;

import d.b.c.f.dialog.BaseDialog;

import app.util2.EncodeUtils;

/**
 * 权限弹窗
 */
public class PermissionDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    public LinkTextView mTvContent;
    @BindView(R.id.tv_text)
    public TextView mTvText;

    /**
     * Host activity, kept as its own field apart from the base class's context.
     */
    public Activity activity;

    public PermissionDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public View createContentView() {
        // Inflated with a null parent; the base dialog attaches the returned view itself.
        return View.inflate(context, R.layout.app_dialog_permission, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mTvContent and mTvText; it must come before the setText calls below, or both
        // fields would still be null.
        ButterKnife.bind(this);
        try {
            JumpInfo protocolInfo = new JumpInfo();
            protocolInfo.setActId(2);
            // String.replace removes every "/?" in the base URL, not just a trailing one, so a
            // base ending in "/?" joins the path as base + "/html/protocol.html".
            protocolInfo.setUrl(ServerConfig.getApiUrl().replace("/?", "") + "/html/protocol.html");
            String protocolUrl = EncodeUtils.encode(new Gson().toJson(protocolInfo));

            JumpInfo privacyInfo = new JumpInfo();
            privacyInfo.setActId(2);
            privacyInfo.setUrl(ServerConfig.getApiUrl().replace("/?", "") + "/html/privacy.html");
            String privacyUrl = EncodeUtils.encode(new Gson().toJson(privacyInfo));

            // The two anchors use single and double quotes; both are valid attribute quoting for
            // Html.fromHtml.
            mTvContent.setText(Html.fromHtml("感谢您选择我们的产品及服务。我们非常重视您的个人信息与隐私保护。" +
                    "为了更好的保障您的个人权益，在使用我们的产品及服务前，请您务必打开链接并谨慎阅读" +
                    "<a href='" + protocolUrl + "'>【用户协议】</a>和" +
                    "<a href=\"" + privacyUrl + "\">【隐私政策】</a>" +
                    "的全部内容，同意并接受全部条款后方可使用我们提供的产品及服务。尤其是："));
            // Called after setText so the widget works on the text that now holds the two anchors.
            mTvContent.refreshLinks();

            // Html.fromHtml ignores plain newlines, so each item ends in a br tag, and the doubled
            // br leaves a blank line.
            mTvText.setText(Html.fromHtml("1、我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款；<br />" +
                    "2、约定我们的限制责任、免责条款、发生纠纷时适用的法律及管辖条款；<br />" +
                    "3、其他限制用户权利的条款。<br /><br />" +
                    "为了提供优质的游戏服务，我们将可能获取以下基础权限授权<br />" +
                    "【设备信息】读取唯一设备识别符，保障账号使用安全<br />" +
                    "【储存空间】用于游戏下载、存储，缓存图片信息，降低流量消耗<br />"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
