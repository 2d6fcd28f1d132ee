/*
 * Builds a tabbed picker of ID photo categories. initData reads idPhoto.json from assets, makes
 * one tab and one SelInchFragment per category, and links the tabs to a ViewPager. Each fragment
 * receives its category as JSON plus the static isShot flag. The static defSelPos picks the tab
 * shown first. Tabs use a custom view whose text and background are restyled as the selection
 * changes.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.bean.ClassifyBean;
import flc.ast.databinding.ActivitySelInchBinding;
import flc.ast.fragment.SelInchFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import qgfs.pure.gener.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IOUtil;

public class SelInchActivity extends BaseAc<ActivitySelInchBinding> {

    /**
     * Index of the tab opened first; it must be below the number of categories in the JSON.
     */
    public static int defSelPos = 0;

    /**
     * Passed unchanged to every SelInchFragment created here.
     */
    public static boolean isShot = false;
    public List<String> mTitleList;
    public List<Fragment> mFragments;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_inch;
    }

    @Override
    public void initData() {
        mTitleList = new ArrayList<>();
        // Filled in the same order as mTitleList, so index i pairs a title with its category.
        List<ClassifyBean> beans = new ArrayList<>();
        mFragments = new ArrayList<>();
        try {
            String str = IOUtil.readStream2Str(mContext.getAssets().open("idPhoto.json"));
            List<ClassifyBean> dataBeanList = GsonUtils.fromJson(str, new TypeToken<List<ClassifyBean>>() {
            }.getType());
            for (ClassifyBean mapBean : dataBeanList) {
                mTitleList.add(mapBean.getName());
                beans.add(mapBean);
            }

            for (int i = 0; i < mTitleList.size(); i++) {
                // Each fragment gets its category as a JSON string, built from the parsed bean.
                mFragments.add(SelInchFragment.newInstance(GsonUtils.toJson(beans.get(i)), isShot));
            }

            for (int i = 0; i < mTitleList.size(); i++) {
                mDataBinding.tabSelInch.addTab(mDataBinding.tabSelInch.newTab().setText(mTitleList.get(i)));
            }
            mDataBinding.tabSelInch.setTabMode(TabLayout.MODE_SCROLLABLE);
            TabPageAdapter tabPageAdapter = new TabPageAdapter(getSupportFragmentManager());
            // Keeping every page alive off screen means that switching tabs never recreates a
            // fragment.
            mDataBinding.viewPagerSelInch.setOffscreenPageLimit(mFragments.size());
            mDataBinding.viewPagerSelInch.setAdapter(tabPageAdapter);
            mDataBinding.tabSelInch.setupWithViewPager(mDataBinding.viewPagerSelInch);

            //自定义tab
            for (int i = 0; i < mDataBinding.tabSelInch.getTabCount(); i++) {
                TabLayout.Tab tab = mDataBinding.tabSelInch.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(getTabView(i));
                }
            }

            // The first tab is styled by hand because the selection listener is only added below,
            // so neither this step nor setCurrentItem triggers it.
            TextView tabTextView = mDataBinding.tabSelInch.getTabAt(defSelPos).getCustomView().findViewById(R.id.tabItemTextView);
            tabTextView.setTextColor(Color.WHITE);
            tabTextView.setBackgroundResource(R.drawable.shape_tab_sel_on);

            mDataBinding.viewPagerSelInch.setCurrentItem(defSelPos);
            mDataBinding.tabSelInch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    mDataBinding.viewPagerSelInch.setCurrentItem(tab.getPosition());
                    TextView textView = tab.getCustomView().findViewById(R.id.tabItemTextView);
                    textView.setTextColor(Color.WHITE);
                    textView.setBackgroundResource(R.drawable.shape_tab_sel_on);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tabItemTextView);
                    textView.setTextColor(Color.parseColor("#50333333"));
                    textView.setBackgroundResource(R.drawable.shape_tab_sel_off);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.ivSelInchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Inflates a tab view with no parent, showing the title at position in the unselected style;
     * the selected style is applied afterwards.
     */
    private View getTabView(int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
        TextView tv = v.findViewById(R.id.tabItemTextView);
        tv.setText(mTitleList.get(position));
        tv.setTextColor(Color.parseColor("#50333333"));
        tv.setBackgroundResource(R.drawable.shape_tab_sel_off);
        return v;
    }

    /**
     * Serves the prebuilt fragments and titles by index, so its count always matches the tabs
     * built in initData.
     */
    public class TabPageAdapter extends FragmentPagerAdapter {
        public TabPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }

}
