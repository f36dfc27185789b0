/*
 * Full-screen pager over a serialized list of images passed in the intent, opened at a given
 * index. A label shows the position as a one-based index and the total, using a string resource
 * format. For example, CURRENT_ITEM 2 with 5 images shows 3 and 5. The label is written once for
 * the start page and again on each page selection.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseActivity;

import app.ui.ImagePagerAdapter;
import app.model.ImageInfo;

import java.util.List;

public class ImagePreviewActivity extends BaseActivity {
    public List<ImageInfo> imageInfos;
    public ImagePagerAdapter adapter;
    public int currentItem;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_preview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        TextView tvIndex= (TextView) findViewById(R.id.tv_pageIndex);

        Intent intent= getIntent();
        imageInfos = (List<ImageInfo>) intent.getSerializableExtra("IMAGE_INFOS");
        // Defaults to the first image when the extra is absent.
        currentItem = intent.getIntExtra("CURRENT_ITEM", 0);
        adapter = new ImagePagerAdapter(this,imageInfos);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Tracked so the label and any later reader see the page the user swiped to.
                currentItem = position;
                tvIndex.setText(String.format(getString(R.string.img_preview_select),currentItem+1,imageInfos.size()));
            }
        });
        // The listener is not called for the start page, so the label is set here from the
        // intent's index.
        tvIndex.setText(String.format(getString(R.string.img_preview_select),currentItem+1,imageInfos.size()));
    }
}
