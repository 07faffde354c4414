/*
 * Hosts a three-page ViewPager of workshop child fragments (visualization, OEE, status) beneath a
 * row of three tab layouts, and builds those children only once the view exists and the fragment
 * is resumed. onCreateView and onResume both call lazyLoad, which fills the shared fragments list
 * and then attaches an adapter that reads from it. onDestroyView resets the flags and the list so
 * that the next view gets new children. Tab clicks and page swipes both call resetAll, then
 * highlight the icon and text of the chosen index.
 */
package com.veldevel.neteasevisualization.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.veldevel.neteasevisualization.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:车间总览碎片
 * <p>
 * 包含：车间可视化、车间OEE、车间状态
 */

public class WorkshopTotalFragment extends Fragment implements View.OnClickListener {

    private ViewPager viewPager;
    /**
     * Child pages in tab order: index 0 is visualization, 1 is OEE and 2 is status. The adapter
     * reads this list directly, so its order must match the tab layouts and the onPageSelected
     * cases.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private ImageView image0, image1, image2;
    private TextView text0, text1, text2;

    //上下文和可见性：用于懒加载
    private boolean gotContext;
    /**
     * Set true in onResume and false in onPause.
     */
    private boolean gotVisible;
    /**
     * True from the moment lazyLoad builds the children until onDestroyView.
     */
    private boolean hasLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workshop_total, container, false);
        initView(view);
        gotContext = true;
        lazyLoad();
        return view;
    }

    /**
     * @Description: 懒加载
     */
    private void lazyLoad() {
        // Runs only once both the view exists (set in onCreateView) and the fragment has been
        // shown to the user, whichever happens last; hasLoaded keeps the child fragments from
        // being added twice while the view exists, and onDestroyView resets it with fragments.
        if (gotContext && gotVisible && !hasLoaded) {
            // While the fragment is not attached the build is skipped and hasLoaded stays false,
            // so a later onResume retries it.
            if (isAdded()) {
                hasLoaded = true;
                //传递给子碎片的参数
                String token = getArguments().getString("token");
                // The hosting code must supply "token" and "wsId" arguments; a missing wsId
                // reaches the children as -1.
                int wsId = getArguments().getInt("wsId", -1);
                // One bundle is given to all three children, so they all work with the same token
                // and workshop id.
                Bundle bundle = new Bundle();
                bundle.putString("token", token);
                bundle.putInt("wsId", wsId);
                WorkshopVisualizationFragment workshopVisualizationFragment = new WorkshopVisualizationFragment();
                workshopVisualizationFragment.setArguments(bundle);
                fragments.add(workshopVisualizationFragment);
                WorkshopOeeFragment workshopOeeFragment = new WorkshopOeeFragment();
                workshopOeeFragment.setArguments(bundle);
                fragments.add(workshopOeeFragment);
                WorkshopStatusFragment workshopStatusFragment = new WorkshopStatusFragment();
                workshopStatusFragment.setArguments(bundle);
                fragments.add(workshopStatusFragment);
                // The adapter is created only after all three fragments are in the list, so
                // getCount reports 3 from the start. The child fragment manager ties the pages'
                // lifetime to this fragment.
                MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(0);
            }
        }
    }

    /**
     * The workshop pager resumes only the page on screen, so resuming means being shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Marking visible before lazyLoad lets a view created earlier load on its first resume.
        gotVisible = true;
        lazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that a view re-created while paused waits for the next onResume before
        // loading.
        gotVisible = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting these together with the list makes the next onCreateView build a new set of
        // children and a new adapter. Without clearing, lazyLoad would append three more, the list
        // would hold six fragments and the pager would show six pages.
        gotContext = false;
        hasLoaded = false;
        fragments.clear();
    }

    /**
     * @Description: 初始化控件
     */
    private void initView(View view) {
        viewPager = view.findViewById(R.id.workshop2_total_viewpager);

        image0 = view.findViewById(R.id.workshop2_image0);
        image1 = view.findViewById(R.id.workshop2_image1);
        image2 = view.findViewById(R.id.workshop2_image2);
        text0 = view.findViewById(R.id.workshop2_text0);
        text1 = view.findViewById(R.id.workshop2_text1);
        text2 = view.findViewById(R.id.workshop2_text2);

        LinearLayout layout0 = view.findViewById(R.id.workshop2_layout0);
        LinearLayout layout1 = view.findViewById(R.id.workshop2_layout1);
        LinearLayout layout2 = view.findViewById(R.id.workshop2_layout2);
        layout0.setOnClickListener(this);
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        // With three pages, a limit of 2 keeps every page's view alive: from page 0, pages 1 and 2
        // both stay built, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Runs for swipes and for setCurrentItem calls that change the page, so the tab
                // highlight follows the pager either way.
                resetAll();
                switch (i) {
                    case 0:
                        image0.setImageResource(R.mipmap.icon_workshop_tab1);
                        text0.setTextColor(getActivity().getResources().getColor(R.color.color_main_blue));
                        break;
                    case 1:
                        image1.setImageResource(R.mipmap.icon_workshop_tab2);
                        text1.setTextColor(getActivity().getResources().getColor(R.color.color_main_blue));
                        break;
                    case 2:
                        image2.setImageResource(R.mipmap.icon_workshop_tab3);
                        text2.setTextColor(getActivity().getResources().getColor(R.color.color_main_blue));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // A click highlights its tab first. When the page actually changes, onPageSelected then
        // repeats the same highlight, and a click on the current tab only re-highlights it.
        resetAll();
        switch (v.getId()) {
            case R.id.workshop2_layout0:
                image0.setImageResource(R.mipmap.icon_workshop_tab1);
                text0.setTextColor(getActivity().getResources().getColor(R.color.color_main_blue));
                viewPager.setCurrentItem(0);
                break;
            case R.id.workshop2_layout1:
                image1.setImageResource(R.mipmap.icon_workshop_tab2);
                text1.setTextColor(getActivity().getResources().getColor(R.color.color_main_blue));
                viewPager.setCurrentItem(1);
                break;
            case R.id.workshop2_layout2:
                image2.setImageResource(R.mipmap.icon_workshop_tab3);
                text2.setTextColor(getActivity().getResources().getColor(R.color.color_main_blue));
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * @Description: 重置图片和文字颜色
     */
    private void resetAll() {
        // Puts all three tabs into their unselected icon and gray text, so callers then highlight
        // exactly one.
        image0.setImageResource(R.mipmap.icon_workshop_tab1_un);
        image1.setImageResource(R.mipmap.icon_workshop_tab2_un);
        image2.setImageResource(R.mipmap.icon_workshop_tab3_un);
        text0.setTextColor(getActivity().getResources().getColor(R.color.color_main_gray));
        text1.setTextColor(getActivity().getResources().getColor(R.color.color_main_gray));
        text2.setTextColor(getActivity().getResources().getColor(R.color.color_main_gray));
    }

    /**
     * @Description: 碎片适配器
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // The index comes straight from the pager and matches the tab numbering used in
            // onClick and onPageSelected.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
