package com.melvovel.cricpo.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.melvovel.cricpo.R;
import com.melvovel.cricpo.adapter.TabPagerAdapter;
import com.melvovel.cricpo.fragments.Homefragment;
import com.melvovel.cricpo.fragments.ResultFragment;
import com.melvovel.cricpo.fragments.RewardsFragment;
import com.melvovel.cricpo.fragments.ScoringFragment;

/**
 * Home, results, rewards and scoring as the pages of a ViewPager with tabs.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
                new Fragment[]{new Homefragment(), new ResultFragment(), new RewardsFragment(), new ScoringFragment()},
                new String[]{"Home", "Results", "Rewards", "Scoring"}));
        // All pages stay created and resumed, so a tab reached directly still gets its
        // setUserVisibleHint while resumed and loads.
        viewPager.setOffscreenPageLimit(3);
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(viewPager);
    }
}
