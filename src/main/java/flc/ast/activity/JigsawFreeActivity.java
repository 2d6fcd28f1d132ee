/*
 * Builds a collage from the image paths in static listPath, which must be filled before start.
 * initView starts loading each path as a bitmap sized to half the screen on a background thread.
 * initData lists the puzzle layouts for that image count and sets a default layout on puzzleView.
 * Loaded bitmaps are copied into mBmpList on the main thread, and picking a layout rebuilds
 * puzzleView with whatever mBmpList holds then. Saving captures puzzleView as a PNG 1000 ms after
 * the dialog shows.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.adapter.PuzzleLayoutAdapter;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import app.callback.JigsawPiecesTask;
import app.core.databinding.ActivityJigsawFreeBinding;

import flc.ast.BaseAc;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import qgfs.pure.gener.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class JigsawFreeActivity extends BaseAc<ActivityJigsawFreeBinding> {
    
    /**
     * Its size picks both the layout list and the default layout, and its order sets the order of
     * mBmpList.
     */
    public static List<String> listPath = new ArrayList<>();
    public List<Bitmap> mBmpList = new ArrayList<>();

    public PuzzleLayout puzzleLayout;
    
    @Override
    public int onCreate() {
        return R.layout.activity_jigsaw_free;
    }

    public int getPuzzleItemLayoutId() {
        return R.layout.item_jigsaw_puzzle_layout_light;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivJigsawFreeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvJigsawFreeSave.setOnClickListener(this);
        setPic();
    }

    @Override
    public void initData() {
        mDataBinding.rvJigsawFreeLayout.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        PuzzleLayoutAdapter puzzleLayoutAdapter = new PuzzleLayoutAdapter(getPuzzleItemLayoutId());
        // The adapter offers the layouts that PuzzleUtils returns for listPath.size() pieces.
        List<PuzzleLayout> layoutList = PuzzleUtils.getPuzzleLayouts(listPath.size());
        puzzleLayoutAdapter.setListDatas(layoutList);
        puzzleLayoutAdapter.setListener(puzzleLayout -> {
            // Layout type: 0 for slant layouts, 1 for straight layouts
            int category = 0;
            int theme = 0;
            if (puzzleLayout instanceof NumberSlantLayout) {
                category = 0;
                theme = ((NumberSlantLayout) puzzleLayout).getTheme();
            } else if (puzzleLayout instanceof NumberStraightLayout) {
                category = 1;
                theme = ((NumberStraightLayout) puzzleLayout).getTheme();
            }
            // The layout is rebuilt from category, image count and theme, and the pieces are added
            // again from mBmpList.
            mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(category, listPath.size(), theme));
            mDataBinding.puzzleView.addPieces(mBmpList);
        });
        mDataBinding.rvJigsawFreeLayout.setAdapter(puzzleLayoutAdapter);

        // For the default, 2 or 3 images use category 0 (slant) and any other count uses category
        // 1 (straight), theme 0 in both. For 4 paths this gives getPuzzleLayout(1, 4, 0).
        puzzleLayout = PuzzleUtils.getPuzzleLayout(listPath.size() == 2 || listPath.size() == 3 ? 0 : 1, listPath.size(), 0);
        mDataBinding.puzzleView.setPuzzleLayout(puzzleLayout);
    }

    private void setPic() {
        // Filled in the background, then handed to mBmpList on the main thread, which reads it.
        List<Bitmap> bitmaps = new ArrayList<>();
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void accept(Object o) {
                dismissDialog();
                // mBmpList is filled here on the main thread before the piece task is queued on
                // puzzleView, so that task runs after all loaded bitmaps are in the list.
                mBmpList.addAll(bitmaps);
                mDataBinding.puzzleView.post(new JigsawPiecesTask(new JigsawActivityHandler(JigsawFreeActivity.this)));
            }

            @Override
            public void doBackground(ObservableEmitter emitter) {
                // Example: a 1080x2340 screen gives a 540x1170 target for each image.
                int w = DensityUtil.getWith(mContext)/2;
                int h = DensityUtil.getHeight(mContext)/2;
                
                // bitmaps is filled on the background thread in listPath order.
                for (String str : listPath) {
                    bitmaps.add(getScaleBitmap(str, w, h));
                }
                emitter.onNext(true);
            }
        });
    }

    /**
     * Called only from doBackground, since Glide's blocking get() must not run on the main thread.
     */
    private Bitmap getScaleBitmap(String path, int w, int h) {
        try {
            // get() blocks this background thread until the load ends.
            return Glide.with(this)
                    .asBitmap()
                    .load(path)
                    .submit(w, h)
                    .get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        // Reached only after ExecutionException or InterruptedException. createScaledBitmap
        // stretches to exactly w x h, so the aspect ratio is not kept. A picture that can't be
        // decoded gives null, and its piece stays empty.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvJigsawFreeSave:
                saveImg();
                break;
        }
    }

    /**
     * 保存拼图
     */
    private void saveImg() {
        showDialog(getString(R.string.save_img_ing));
        // The capture starts 1000 ms after the dialog is shown and then runs in the background.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback() {
                    @Override
                    public void accept(Object o) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                    }

                    @Override
                    public void doBackground(ObservableEmitter emitter) {
                        // Captures puzzleView as it is drawn at that moment, with the current
                        // layout and pieces.
                        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.puzzleView);
                        ImageUtils.save(bitmap, FileUtil.generateFilePath("/MyJigsaw", ".png"), Bitmap.CompressFormat.PNG);
                        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                        emitter.onNext(true);
                    }
                });
            }
        }, 1000);

    }

    /**
     * Carries the activity reference to JigsawPiecesTask, which is posted with it once loading
     * ends.
     */
    public static class JigsawActivityHandler {
        public final JigsawFreeActivity activity;

        public JigsawActivityHandler(JigsawFreeActivity activity) {
            this.activity = activity;
        }
    }
}
