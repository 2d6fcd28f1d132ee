/*
 * Shows one image full screen. The caller sets the static imgPath before launch, initView loads it
 * with Glide into a zoomable view fitted to the screen, and the back icon closes the activity.
 */
package flc.ast.activity;

import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPreviewImgBinding;

import com.bumptech.glide.Glide;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import qgfs.pure.gener.R;

public class PreviewImgActivity extends BaseAc<ActivityPreviewImgBinding> {

    /**
     * Because it is static, it keeps the last path across instances.
     */
    public static String imgPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_preview_img;
    }

    @Override
    public void initView() {
        mDataBinding.ivPreviewImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivPreviewImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

        Glide.with(this)
                .load(imgPath)
                .into(mDataBinding.ivPreviewImg);
    }

    @Override
    public void initData() {

    }
}
