/*
 * Hosts three workshop pages in a ViewPager behind three tappable tab layouts, and builds those
 * pages only once the fragment has both a view and a visible hint. The "token" and "wsId"
 * arguments are copied into one bundle that each page receives. Swiping and tapping both go
 * through resetAll, which greys every tab, and then the chosen tab's icon and label are turned
 * green. Tab index 0, 1 and 2 match the order in which the pages are added to the list.
 */
package com.veldevel.visualization.fragment;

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

public class WorkshopTotalFragment extends Fragment  implements View.OnClickListener {


    /**
     * gotContext holds from onCreateView until onDestroyView, gotVisible follows the latest
     * visibility hint, and hasLoaded blocks a second build for the same view.
     */
    private boolean gotVisible, gotContext, hasLoaded;
    private ViewPager viewPager;
    private ImageView image0,image1,image2;
    private TextView text0,text1,text2;
    /**
     * Backs the pager adapter, and its positions are the tab indexes used in onClick and
     * onPageSelected.
     */
    private final List<Fragment> fragments = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.hwpush_trans_activity, container, false);
        initView(view);

        // If the visible hint arrived before the view existed, this lazyLoad call does the
        // deferred build.
        gotContext = true;
        lazyLoad();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        gotContext = false;
        // Resetting these lets the next onCreateView build again for the new ViewPager, and
        // clearing the list keeps it from growing to six pages.
        hasLoaded = false;
        fragments.clear();
    }

    private void lazyLoad() {
        // All three flags must hold, whichever of onCreateView or setUserVisibleHint comes last
        // triggers the build; hasLoaded keeps it to a single run per view, and the list is cleared
        // when the view goes, so the fragment list is never filled twice.
        if (gotContext && gotVisible && hasLoaded == false && isAdded()) {
            hasLoaded = true;
            // Arguments must have been set, or getArguments() returns null and this line throws;
            // wsId falls back to -1 when absent.
            String token = getArguments().getString("token");
            int wsId = getArguments().getInt("wsId",-1);
            // The same bundle instance goes to all three pages.
            Bundle bundle = new Bundle();
            bundle.putString("token",token);
            bundle.putInt("wsId",wsId);
            WorkshopVisualizationFragment statisticsFragmentOne = new WorkshopVisualizationFragment();
            statisticsFragmentOne.setArguments(bundle);
            fragments.add(statisticsFragmentOne);
            WorkshopOeeFragment workshopOeeFragment = new WorkshopOeeFragment();
            workshopOeeFragment.setArguments(bundle);
            fragments.add(workshopOeeFragment);
            WorkshopStatusFragment statisticsFragmentTwo = new WorkshopStatusFragment();
            statisticsFragmentTwo.setArguments(bundle);
            fragments.add(statisticsFragmentTwo);


            // The child manager ties the pages' lifecycle to this fragment rather than to the
            // activity.
            MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(fragmentPagerAdapter);
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This may run before onCreateView, in which case lazyLoad returns early and the build
        // waits for the view.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            gotVisible = true;
            lazyLoad();
        } else {
            // Hiding only clears the flag, and pages already built stay in place.
            gotVisible = false;
        }

    }


    private void initView(View view) {
        viewPager = (ViewPager)view.findViewById(R.id.type2);
        image0 = (ImageView)view.findViewById(R.id.tv_pager_indicator);
        image1 = (ImageView)view.findViewById(com.chad.library.R.id.tv_prompt);
        image2 = (ImageView)view.findViewById(R.id.tv_save);
        text0 = (TextView)view.findViewById(R.id.type);
        text1 = (TextView)view.findViewById(R.id.type1);
        text2 = (TextView)view.findViewById(R.id.type1_content);
        LinearLayout linearLayout1 = (LinearLayout)view.findViewById(R.id.tv_size);
        LinearLayout linearLayout2 = (LinearLayout)view.findViewById(R.id.tv_tab_title);
        LinearLayout linearLayout3 = (LinearLayout)view.findViewById(R.id.tv_text);

        linearLayout1.setOnClickListener(this);
        linearLayout2.setOnClickListener(this);
        linearLayout3.setOnClickListener(this);
        // With three pages, a limit of 2 on each side keeps every page alive from any position.
        viewPager.setOffscreenPageLimit(2);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}
            @Override
            public void onPageScrollStateChanged(int i) {}
            @Override
            public void onPageSelected(int i) {
                // Clearing all three tabs first leaves exactly one tab highlighted for a valid
                // index; other indexes leave every tab grey.
                resetAll();
                switch (i){
                    case 0:image0.setImageResource(R.mipmap.icon_tab_bar_item4);text0.setTextColor(getActivity().getResources().getColor(R.color.color_green));break;
                    case 1:image1.setImageResource(R.mipmap.icon_task_detail_list_head_tip);text1.setTextColor(getActivity().getResources().getColor(R.color.color_green));break;
                    case 2:image2.setImageResource(R.mipmap.icon_task_turn);text2.setTextColor(getActivity().getResources().getColor(R.color.color_green));break;
                    default:break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tab layout id maps to a page index: tv_size to 0, tv_tab_title to 1 and tv_text to
        // 2.
        resetAll();
        switch (v.getId()){
            case R.id.tv_size:image0.setImageResource(R.mipmap.icon_tab_bar_item4);text0.setTextColor(getActivity().getResources().getColor(R.color.color_green));viewPager.setCurrentItem(0);break;
            case R.id.tv_tab_title:image1.setImageResource(R.mipmap.icon_task_detail_list_head_tip);text1.setTextColor(getActivity().getResources().getColor(R.color.color_green));viewPager.setCurrentItem(1);break;
            case R.id.tv_text:image2.setImageResource(R.mipmap.icon_task_turn);text2.setTextColor(getActivity().getResources().getColor(R.color.color_green));viewPager.setCurrentItem(2);break;
            default:break;
        }
    }

    /**
     * Needs an attached activity, because the colours are read through getActivity().
     */
    private void resetAll() {
        image0.setImageResource(R.mipmap.icon_tab_bar_item4_s);
        image1.setImageResource(R.mipmap.icon_task_detail_synergy);
        image2.setImageResource(R.mipmap.icon_transaction_center);
        text0.setTextColor(getActivity().getResources().getColor(R.color.color_light_light_gray));
        text1.setTextColor(getActivity().getResources().getColor(R.color.color_light_light_gray));
        text2.setTextColor(getActivity().getResources().getColor(R.color.color_light_light_gray));
    }


    /**
     * Inner, not static, so it reads the outer fragment's list directly.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // Only called after lazyLoad has filled the list, since the adapter is set after the
            // three adds.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
