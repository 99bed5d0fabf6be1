/*
 * Runs the main screen: three practice tabs (spelling, pronunciation, writing) share one fragment
 * container, and a settings panel slides in over them. onCreate binds the views, loads the ads,
 * and may open offer screens. It then starts loading the dictionary on a worker thread, asks for
 * storage permission, starts billing, and opens the spelling tab. currentPage and the page
 * constants link selectTab, showFragment and updateBackground, so a tab is rebuilt only when it
 * changes. When billing is ready, the user's subscription flags are set again and the prize button
 * is hidden for subscribers. settingsFragment is non-null only while the settings panel is shown,
 * and back presses use it.
 */
package com.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.MyApplication;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.bumptech.glide.Glide;
import com.belrovio.R;
import com.belrovio.ads.MyBigAd;
import com.belrovio.other.ImmersiveAppCompatActivity;
import com.google.android.gms.ads.AdView;
import com.main.dixidroid.searcherlibrary.DLSearcher;

/**
 * Implements the billing handler, so the processor built in onCreate reports its callbacks to this
 * activity.
 */
public class MainActivity extends ImmersiveAppCompatActivity implements BillingProcessor.IBillingHandler {

    AdView adView;
    /**
     * Page indexes passed to selectTab, showFragment and updateBackground. SETTINGS is not a tab
     * value those methods act on.
     */
    public static final int SPELLING = 0;
    public static final int PRONUNCIATION = 1;
    public static final int WRITING = 2;
    public static final int SETTINGS = 3;

    public BillingProcessor billingProcessor;
    /**
     * -1 matches no page, so the first selectTab(SPELLING) from onCreate always builds a fragment.
     */
    public int currentPage = -1;
    /**
     * Set by onSettingsClicked and cleared by onBackPressed. It is non-null only while the
     * settings panel is added.
     */
    public SettingsFragment settingsFragment;
    @BindView(R.id.flFragmentRoot)
    public FrameLayout flFragmentRoot;
    @BindView(R.id.ibPrize)
    public ImageButton ibPrize;
    @BindView(R.id.ibWriting)
    public ImageView ibWriting;
    @BindView(R.id.ibPronunciation)
    public ImageView ibPronunciation;
    @BindView(R.id.ibSpelling)
    public ImageView ibSpelling;
    @BindView(R.id.ibSettings)
    public ImageView ibSettings;
    /**
     * Shared dictionary searcher. It is loaded by DictionaryInitTask and again after storage
     * permission is granted, and it is handed to WritingFragment.
     */
    public DLSearcher searcher = new DLSearcher();

    /**
     * Starts with a spelling fragment as the default, so any page other than PRONUNCIATION or
     * WRITING (SETTINGS too) shows spelling. For example, page 2 builds WritingFragment with the
     * shared searcher and sets currentPage to 2.
     */
    public final void showFragment(int page) {
        BaseFragment fragment = SpellingFragment.newInstance();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (page == PRONUNCIATION) {
            fragment = PronunciationFragment.newInstance();
        } else if (page == WRITING) {
            fragment = WritingFragment.newInstance(searcher);
        }
        currentPage = page;
        // replace removes whatever fragment the container holds. commitAllowingStateLoss does not
        // throw if the activity state is already saved, but the change can be lost when the state
        // is restored.
        fragmentTransaction.replace(R.id.flFragmentRoot, fragment);
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Skips work when the tab is already shown. For example, tapping spelling while currentPage is
     * 0 does nothing.
     */
    public final void selectTab(int page) {
        if (page != currentPage) {
            showFragment(page);
            updateBackground(page);
        }
    }


    /**
     * Found with findViewById in onCreate, not by ButterKnife. They must be set before the first
     * updateBackground call, which comes from selectSpelling at the end of onCreate.
     */
    ImageView bg_main;
    ImageView bg_spell;
    ImageView bg_pronunce;
    ImageView bg_write;

    /**
     * Loads the page's full-screen picture into bg_main with Glide, highlights the chosen tab's
     * background and resets the other two to the common drawable. Any other page value changes
     * nothing.
     */
    public final void updateBackground(int page) {
        if (page == SPELLING) {
            Glide.with(MainActivity.this).load(R.drawable.spelling_scr).into(bg_main);
            bg_spell.setBackgroundResource(R.drawable.bg_spelling);
            bg_write.setBackgroundResource(R.drawable.bg_common);
            bg_pronunce.setBackgroundResource(R.drawable.bg_common);
        } else if (page == PRONUNCIATION) {
            Glide.with(MainActivity.this).load(R.drawable.pronounciation_scr).into(bg_main);
            bg_spell.setBackgroundResource(R.drawable.bg_common);
            bg_write.setBackgroundResource(R.drawable.bg_common);
            bg_pronunce.setBackgroundResource(R.drawable.bg_pronunciation);
        } else if (page == WRITING) {
            Glide.with(MainActivity.this).load(R.drawable.writing_scr).into(bg_main);
            bg_spell.setBackgroundResource(R.drawable.bg_common);
            bg_write.setBackgroundResource(R.drawable.bg_writing);
            bg_pronunce.setBackgroundResource(R.drawable.bg_common);
        }
    }


    public final void selectSpelling() {
        selectTab(SPELLING);
    }


    /**
     * If the settings panel is open, back closes it with the same slide animations used to open it
     * and does not leave the activity.
     */
    @Override
    public void onBackPressed() {
        if (settingsFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up);
            transaction.remove(settingsFragment);
            transaction.commitAllowingStateLoss();


            // Cleared so that the next back press reaches the default handling.
            settingsFragment = null;
            return;
        }
        super.onBackPressed();
    }


    public void onBannerClicked() {
        PurchaseHelper.openProActivity(this);
    }

    /**
     * Owned purchases are reloaded before updateSubscriptionState reads them to set the user's
     * flags.
     */
    @Override
    public void onBillingInitialized() {
        billingProcessor.loadOwnedPurchasesFromGoogle();
        updateSubscriptionState();
    }

    /**
     * Order matters: the layout and ButterKnife binding come first so that later steps can use the
     * views, and the background views are found before selectSpelling uses them.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        bg_main = findViewById(R.id.bg_main);
        bg_spell = findViewById(R.id.bg_spell);
        bg_pronunce = findViewById(R.id.bg_pronunce);
        bg_write = findViewById(R.id.bg_write);
        adView = findViewById(spelling.checker.speak.correction.R.id.adView);
        loadBannerAd(adView);
        MyBigAd.show(this, null);
        showTrialOffers();
        // The start offer opens only for non-subscribers whose start-offer flag is still false.
        if (!PurchaseHelper.isSubscriber() && !MyApplication.getCurrentUser().isStartOfferShow()) {
            startActivity(new Intent(MainActivity.this, StartOfferActivity.class));
        }
        // The dictionary loads on a separate thread, so onCreate does not wait for it.
        new Thread(new DictionaryInitTask()).start();
        // The result is not used here. If the request goes out, the answer arrives in
        // onRequestPermissionsResult, which loads the searcher again.
        checkStoragePermission();
        billingProcessor = new BillingProcessor(
                this, "YOUR_LICENSE_KEY",
                this
        );
        // When initialization finishes, the processor calls onBillingInitialized on this activity.
        billingProcessor.initialize();
        selectSpelling();


        ibPrize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBannerClicked();
            }
        });
        ibSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSettingsClicked();
            }
        });
        ibPronunciation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(PRONUNCIATION);
            }
        });
        ibSpelling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(SPELLING);
            }
        });
        ibWriting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(WRITING);
            }
        });
    }

    /**
     * Returns true below Android M, where storage permissions need no runtime request, or when
     * both read and write are granted. Otherwise it asks for write permission with request code
     * 123 and returns false.
     */
    public final boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

//check if the permission is already available
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            //permission is not available requesting it.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
            return false;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123, sent by checkStoragePermission, is handled. Only the first
        // result, the write permission, is checked.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    // Once the permission is granted, the searcher loads again, this time on the
                    // main thread.
                    searcher.init(MainActivity.this);
                } catch (Exception e) {

                }

            }
        }

    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onResume() {
        // The prize button is hidden on each resume while the user is a subscriber. Nothing in
        // this class shows it again.
        if (PurchaseHelper.isSubscriber()) {
            ibPrize.setVisibility(View.GONE);
        }
        super.onResume();
    }

    /**
     * Each click makes a new settings fragment and stores it for onBackPressed. It is added to
     * flRoot, not flFragmentRoot, so the tab fragment stays underneath.
     */
    public void onSettingsClicked() {
        settingsFragment = SettingsFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up);
        transaction.add(R.id.flRoot, settingsFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Loads the shared searcher on whichever thread runs it. onCreate starts it on a new thread.
     */
    public class DictionaryInitTask implements Runnable {
        @Override
        public void run() {
            try {
                searcher.init(MainActivity.this);
            } catch (Exception e) {

            }

        }
    }

    /**
     * Shows trial offers in stages to non-subscribers, based on time since install and a saved
     * counter. With counter 0 the offer opens after 86400000 ms (24 h), with 1 after 48 h, and
     * with 2 after 7 days. Each showing raises the counter and saves it. The checks run in
     * sequence, so on day 8 with counter 0 one call passes all three: TrialActivity opens three
     * times and the counter ends at 3.
     */
    public final void showTrialOffers() {
        if (!PurchaseHelper.isSubscriber()) {
            if ((System.currentTimeMillis() - MyApplication.getCurrentUser().getInstallTime()) > 86400000 && MyApplication.getCurrentUser().getCountOfOfferShows() == 0) {
                startActivity(new Intent(MainActivity.this, TrialActivity.class));
                MyApplication.getCurrentUser().setCountOfOfferShows(1);
                MyApplication.getCurrentUser().saveOfferShows();
            }
            if ((System.currentTimeMillis() - MyApplication.getCurrentUser().getInstallTime()) > 172800000 && MyApplication.getCurrentUser().getCountOfOfferShows() == 1) {
                startActivity(new Intent(MainActivity.this, TrialActivity.class));
                MyApplication.getCurrentUser().setCountOfOfferShows(2);
                MyApplication.getCurrentUser().saveOfferShows();
            }
            if ((System.currentTimeMillis() - MyApplication.getCurrentUser().getInstallTime()) > 604800000 && MyApplication.getCurrentUser().getCountOfOfferShows() == 2) {
                startActivity(new Intent(MainActivity.this, TrialActivity.class));
                MyApplication.getCurrentUser().setCountOfOfferShows(3);
                MyApplication.getCurrentUser().saveOfferShows();
            }
        }
    }

    /**
     * Sets one user flag for each subscription product id from the billing processor, then hides
     * the prize button if PurchaseHelper reports a subscriber.
     */
    public final void updateSubscriptionState() {
        MyApplication.getCurrentUser().setStartBuy(PurchaseHelper.isCurrentAvailable(billingProcessor, "subscribe_week"));
        MyApplication.getCurrentUser().setBasicBuy(PurchaseHelper.isCurrentAvailable(billingProcessor, "subscribe_month"));
        MyApplication.getCurrentUser().setSuperBuy(PurchaseHelper.isCurrentAvailable(billingProcessor, "subscribe_year"));
        MyApplication.getCurrentUser().setOfferBuy(PurchaseHelper.isCurrentAvailable(billingProcessor, "subscribe_offer"));
        if (PurchaseHelper.isSubscriber()) {
            ibPrize.setVisibility(View.GONE);
        }
    }
}
