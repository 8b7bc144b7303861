package io.dcloud.H5D1FB38E.ui.home.activity;

import io.dcloud.app.ui.home.activity.CarInsuranceActivity;

/**
 * Buy car insurance, opened from the banner of the car category (Odds_Fragment_Car). The purchase
 * is the same embedded car-insurance page that CarInsuranceDialog leads to, so this screen is
 * CarInsuranceActivity under its own entry.
 */
public class BuyCarXianActivity extends CarInsuranceActivity {
}
