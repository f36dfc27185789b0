/*
 * Small dialog that shows the QQ number and phone number from SdkManager's CustomerService, with
 * one button to open a QQ chat and one to dial. The constructor sets the message and right-button
 * texts before onCreate runs. onCreate finds the views in the layout inflated by getCustomView,
 * copies three strings into fields and turns missing values into "" for display. onClick acts only
 * on a non-empty value and closes the dialog after launching. createPresenter returns null.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseDialogActivity;

import app.base.ui.BasePresenter;
import app.sdk.callback.SdkManager;
import app.model.CustomerService;
import app.sdk.utils.AppUtils;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.ViewIds;

/**
 * 客服弹框
 *
 */
public class ServiceDialogActivity extends BaseDialogActivity implements View.OnClickListener {
    /**
     * Copied once in onCreate, so later changes to the CustomerService are not seen while the
     * dialog is open.
     */
    public String phoneNumber;
    public String qqNumber;
    /**
     * Holds getQqUrl() and is passed to openQqChat as its second argument.
     */
    public String qqKey;
    public TextView phoneText;
    public TextView qqText;
    public Button qqButton;
    public Button callButton;

    public ServiceDialogActivity() {
        super();
        setMessageText("客服");
        setRightText("关闭");
    }

    @Override
    public View getCustomView() {
        return View.inflate(this, LayoutIds.dialog_service, null);
    }

    @Override
    public void onClick(View v) {
        // An empty number makes the tap do nothing and leaves the dialog open. The dialog finishes
        // only after a launch call.
        if (v == qqButton) {
            if (!TextUtils.isEmpty(qqNumber)) {
                AppUtils.openQqChat(qqNumber, qqKey);
                finish();
            }
        } else if (v == callButton) {
            if (!TextUtils.isEmpty(phoneNumber)) {
                AppUtils.dialPhone(phoneNumber);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qqText = (TextView) findViewById(ViewIds.tv_dialog_qq);
        qqButton = (Button) findViewById(ViewIds.btn_dialog_qq);
        phoneText = (TextView) findViewById(ViewIds.tv_dialog_phone);
        callButton = (Button) findViewById(ViewIds.btn_dialog_call);
        qqButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        CustomerService customerService = SdkManager.getInstance().getCustomerService();
        if (customerService != null) {
            qqNumber = customerService.getQq();
            qqKey = customerService.getQqUrl();
            phoneNumber = customerService.getPhone();

        }
        // Turns null into "" so the formatted text shows only the label. String.format would
        // otherwise print "null".
        if (TextUtils.isEmpty(qqNumber)) {
            qqNumber = "";
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = "";

        }
        qqText.setText(String.format("Q  Q：%s", qqNumber));
        phoneText.setText(String.format("电话：%s", phoneNumber));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
