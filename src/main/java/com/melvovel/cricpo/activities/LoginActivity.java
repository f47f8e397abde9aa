/*
 * Reads SessionManager before any layout is set. A stored user id and token send the user on to
 * HomeActivity; otherwise the two tab fragments are shown through TabPagerAdapter.
 */
package com.melvovel.cricpo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.melvovel.cricpo.R;
import com.melvovel.cricpo.adapter.TabPagerAdapter;
import com.melvovel.cricpo.appUtils.SessionManager;
import com.melvovel.cricpo.fragments.LoginFragment;
import com.melvovel.cricpo.fragments.SignUpFragment;

/**
 * The launcher: log-in and sign-up as two tabs. With a stored session it opens Home at once.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the user id and the token must be stored; either one alone counts as logged out.
        if (new SessionManager(this).isLoggedIn()) {
            startActivity(new Intent(this, HomeActivity.class));
            // Finishing removes this screen, so back from Home does not return to the log-in tabs.
            finish();
            // Skips the layout, so no tab fragments are created for an activity that is already
            // finishing.
            return;
        }
        setContentView(R.layout.activity_login);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
                new Fragment[]{new LoginFragment(), new SignUpFragment()},
                new String[]{"Log in", "Sign up"}));
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(viewPager);
    }
}
