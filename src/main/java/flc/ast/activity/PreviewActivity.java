package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPreviewBinding;

import qgfs.pure.gener.R;

/**
 * Shows the photo at imgPath, or plays the video at videoPath when isVideo is true. The statics
 * must be set before this activity starts.
 */
public class PreviewActivity extends BaseAc<ActivityPreviewBinding> {

    public static boolean isVideo = false;
    public static String videoPath = "";
    public static String imgPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView() {
        mDataBinding.ivPreviewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (isVideo) {
            mDataBinding.ivPreview.setVisibility(View.GONE);
            mDataBinding.videoPreview.setVisibility(View.VISIBLE);
            mDataBinding.videoPreview.setVideoPath(videoPath);
            mDataBinding.videoPreview.start();
        } else {
            Glide.with(this).load(imgPath).into(mDataBinding.ivPreview);
        }
    }

    @Override
    public void initData() {

    }
}
