/*
 * Stitches the images whose paths are in the static listPath into one bitmap, side by side or
 * stacked depending on the static isOri, shows it in a zoomable view and can save it. initData
 * styles the two mode buttons from isOri and calls doPinTu. Tapping the other mode flips isOri,
 * restyles the buttons and stitches again. doPinTu decodes and joins the images on a background
 * thread and stores the result in OriBitmap, which saveImg later writes out. The caller must fill
 * listPath and set isOri before starting the activity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityJigsawOriBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import qgfs.pure.gener.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class JigsawOriActivity extends BaseAc<ActivityJigsawOriBinding> {

    /**
     * Image paths to join, in order, and it must hold at least one decodable path. Being static,
     * it outlives this activity and is read afresh on every stitch.
     */
    public static List<String> listPath = new ArrayList<>();

    /**
     * True selects verticalPintu and false selects horizontalPintu. Because it is static, a mode
     * chosen here is still set the next time the activity opens.
     */
    public static boolean isOri;

    /**
     * Last stitched result, or null after an out-of-memory failure; saveImg writes it only when it
     * is non-null.
     */
    public Bitmap OriBitmap;

    /**
     * Set on the background thread when decoding or stitching hits OutOfMemoryError, then read in
     * accept to discard the result and warn.
     */
    public boolean isPicTooLarge = false;

    @Override
    public int onCreate() {
        return R.layout.activity_jigsaw_ori;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivJigsawOriBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvJigsawOriSave.setOnClickListener(this);
        mDataBinding.tvJigsawOriShu.setOnClickListener(this);
        mDataBinding.tvJigsawOriHeng.setOnClickListener(this);
    }

    /**
     * Joins two bitmaps left to right at a common height. The first is capped at 1024 pixels high
     * and the second is scaled to the first's height, both keeping their aspect ratio. Example: a
     * 2000x3000 first becomes 682x1024 by integer division, an 800x600 second becomes 1365x1024,
     * and the result is 2047x1024. Because doPinTu passes the growing result back as first, only
     * the height is bounded and the width keeps growing with each image.
     */
    private Bitmap horizontalPintu(Bitmap first, Bitmap second) {
        int maxHeight = 1024;
        Bitmap firstBp = first;
        Bitmap secondBp = second;

        if (firstBp.getHeight() > maxHeight) {
            firstBp = ImageUtils.scale(firstBp, firstBp.getWidth() * maxHeight / firstBp.getHeight(), maxHeight, true);
        }

        //resize
        if (secondBp.getHeight() != firstBp.getHeight()) {
            secondBp = ImageUtils.scale(secondBp, secondBp.getWidth() * firstBp.getHeight() / secondBp.getHeight(), firstBp.getHeight(), true);
        }

        //create
        Bitmap bitmap = Bitmap.createBitmap(firstBp.getWidth() + secondBp.getWidth(), firstBp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(firstBp, 0, 0, null);
        canvas.drawBitmap(secondBp, firstBp.getWidth(), 0, null);
        return bitmap;
    }

    //拼图
    private Bitmap verticalPintu(Bitmap first, Bitmap second) {
        int maxWidth = 1024;
        Bitmap firstBp = first;
        Bitmap secondBp = second;

        //resize
        if (firstBp.getWidth() > maxWidth) {
            firstBp = ImageUtils.scale(firstBp, maxWidth, firstBp.getHeight() * maxWidth / firstBp.getWidth(), true);
        }

        if (secondBp.getWidth() != firstBp.getWidth()) {
            secondBp = ImageUtils.scale(secondBp, firstBp.getWidth(), secondBp.getHeight() * firstBp.getWidth() / secondBp.getWidth(), true);
        }

        //create
        Bitmap bitmap = Bitmap.createBitmap(firstBp.getWidth(), firstBp.getHeight() + secondBp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(firstBp, 0, 0, null);
        canvas.drawBitmap(secondBp, 0, firstBp.getHeight(), null);
        return bitmap;
    }

    @Override
    public void initData() {
        // The title and button styles match what onClickCallback sets, so the screen opens in the
        // mode the caller chose.
        if (isOri) {
            mDataBinding.tvJigsawOriTitle.setText(R.string.jigsaw_title2);
            mDataBinding.tvJigsawOriShu.setBackgroundResource(R.drawable.shape_ori_top_sel);
            mDataBinding.tvJigsawOriShu.setTextColor(Color.WHITE);
            mDataBinding.tvJigsawOriHeng.setBackground(null);
            mDataBinding.tvJigsawOriHeng.setTextColor(Color.parseColor("#999999"));
        } else {
            mDataBinding.tvJigsawOriTitle.setText(R.string.jigsaw_title3);
            mDataBinding.tvJigsawOriShu.setBackground(null);
            mDataBinding.tvJigsawOriShu.setTextColor(Color.parseColor("#999999"));
            mDataBinding.tvJigsawOriHeng.setBackgroundResource(R.drawable.shape_ori_bottom_sel);
            mDataBinding.tvJigsawOriHeng.setTextColor(Color.WHITE);
        }
        doPinTu(isOri);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvJigsawOriSave:
                saveImg();
                break;
            case R.id.tvJigsawOriHeng:
                // Acts only when switching away from the vertical mode, so tapping the already
                // selected mode does not stitch again.
                if (isOri) {
                    isOri = false;
                    mDataBinding.tvJigsawOriShu.setBackground(null);
                    mDataBinding.tvJigsawOriShu.setTextColor(Color.parseColor("#999999"));
                    mDataBinding.tvJigsawOriHeng.setBackgroundResource(R.drawable.shape_ori_bottom_sel);
                    mDataBinding.tvJigsawOriHeng.setTextColor(Color.WHITE);
                    doPinTu(isOri);
                }
                break;
            case R.id.tvJigsawOriShu:
                // Mirror of the case above, for switching to the vertical mode.
                if (!isOri) {
                    isOri = true;
                    mDataBinding.tvJigsawOriShu.setBackgroundResource(R.drawable.shape_ori_top_sel);
                    mDataBinding.tvJigsawOriShu.setTextColor(Color.WHITE);
                    mDataBinding.tvJigsawOriHeng.setBackground(null);
                    mDataBinding.tvJigsawOriHeng.setTextColor(Color.parseColor("#999999"));
                    doPinTu(isOri);
                }
                break;
        }
    }

    /**
     * Saves only when a stitched bitmap exists, and emits whether it did, so the dialog is always
     * dismissed and the toast shown only after a save. The work starts one second after the dialog
     * appears.
     */
    private void saveImg() {
        showDialog(getString(R.string.save_img_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        if (OriBitmap != null) {
                            // Writes one PNG under the generated /MyJigsaw path and a second copy
                            // into the photo album.
                            String filePath = FileUtil.generateFilePath("/MyJigsaw", ".png");
                            ImageUtils.save(OriBitmap, filePath, Bitmap.CompressFormat.PNG);
                            ImageUtils.save2Album(OriBitmap, Bitmap.CompressFormat.PNG);
                        }
                        emitter.onNext(OriBitmap != null);
                    }

                    @Override
                    public void accept(Boolean aBoolean) {
                        dismissDialog();
                        if (aBoolean) ToastUtils.showShort(R.string.save_suc);
                    }
                });
            }
        }, 1000);
    }

    public void doPinTu(boolean isVertical) {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Bitmap target1 = null;
                Bitmap target2 = null;

                // Reset before each run so that an earlier failure does not hide a good result.
                isPicTooLarge = false;
                try {
                    target1 = BitmapFactory.decodeFile(listPath.get(0));
                    // Each image is turned around its centre by the rotation recorded for its
                    // file, so photos are upright before joining.
                    target1 = ImageUtils.rotate(target1, ImageUtils.getRotateDegree(listPath.get(0)), target1.getWidth() / 2, target1.getHeight() / 2, true);

                    // Folds the list in order: target1 accumulates the joined image and each later
                    // path is appended to it. A single path yields just the rotated first image.
                    for (int i = 1; i < listPath.size(); i++) {
                        target2 = BitmapFactory.decodeFile(listPath.get(i));
                        target2 = ImageUtils.rotate(target2, ImageUtils.getRotateDegree(listPath.get(i)), target2.getWidth() / 2, target2.getHeight() / 2, true);
                        if (!isVertical) {
                            target1 = horizontalPintu(target1, target2);
                        } else {
                            target1 = verticalPintu(target1, target2);
                        }
                    }
                } catch (OutOfMemoryError e) {
                    isPicTooLarge = true;
                }
                emitter.onNext(target1);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (isPicTooLarge) {
                    ToastUtils.showShort(R.string.pic_is_too_large);
                    // What the failed build left is partial or already recycled.
                    bitmap = null;
                }
                if (bitmap != null) {
                    mDataBinding.ivJigsawOriImg.setImage(ImageSource.bitmap(bitmap));
                }
                // Stored even when null, so a save after a failed build writes nothing.
                OriBitmap = bitmap;
            }
        });
    }

}
