/*
 * Handles clicks on the flight search screen by view id. The two mode buttons set tripMode to 0
 * (flight number) or 1 (city pair) and restyle both buttons. The airplane image swaps departure
 * and arrival. The city and date layouts open pickers. headerButton launches
 * SearchResultListForFlightActivity with extras chosen by tripMode. Every case returns, so one
 * click runs one branch.
 */
package com.zenlano.shenzhen.search;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class SearchFlightClickListener implements View.OnClickListener {
    final SearchFlightActivity activity;

    SearchFlightClickListener(SearchFlightActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Tapping the header closes the screen.
            case R.id.searchHeader:
                this.activity.finish();
                return;
            case R.id.departCityButton:
                // Mode 0 highlights this button (white text, -1) and dims the other (black text,
                // -16777216). It shows arriveDateLayout and hides departDateLayout.
                this.activity.tripMode = 0;
                this.activity.departCityButton.setTextColor(-1);
                this.activity.departCityButton.setBackgroundResource(R.drawable.search_trip_middle_on);
                this.activity.arriveCityButton.setTextColor(-16777216);
                this.activity.arriveCityButton.setBackgroundResource(R.drawable.search_trip_right_off);
                this.activity.arriveDateLayout.setVisibility(0);
                this.activity.departDateLayout.setVisibility(8);
                this.activity.cityHintText.setText(R.string.search_date_prompt);
                return;
            case R.id.arriveCityButton:
                // Mode 1 mirrors that styling and shows departDateLayout instead.
                this.activity.tripMode = 1;
                this.activity.arriveCityButton.setTextColor(-1);
                this.activity.arriveCityButton.setBackgroundResource(R.drawable.search_trip_right_on);
                this.activity.departCityButton.setTextColor(-16777216);
                this.activity.departCityButton.setBackgroundResource(R.drawable.search_trip_middle_off);
                this.activity.departDateLayout.setVisibility(0);
                this.activity.arriveDateLayout.setVisibility(8);
                // The arrival hint appears only when the arrival, and not the departure, is
                // "北京首都"; every other case gets the departure hint.
                if (this.activity.departCityName.equals("北京首都")) {
                    this.activity.cityHintText.setText(R.string.depart_city_pick_hint);
                    return;
                } else if (this.activity.arriveCityName.equals("北京首都")) {
                    this.activity.cityHintText.setText(R.string.ariver_city_pick_hint);
                    return;
                } else {
                    this.activity.cityHintText.setText(R.string.depart_city_pick_hint);
                    return;
                }
            case R.id.airplaneImage:
                // The names are swapped here and the codes at the end of the case. Both pairs must
                // move together or a later search would send a name with the other city's code.
                String name = this.activity.departCityName;
                this.activity.departCityName = this.activity.arriveCityName;
                this.activity.arriveCityName = name;
                // Labels show at most four characters: a six-character name shows its first four,
                // and a three-character name shows in full.
                if (this.activity.departCityName.length() > 4) {
                    this.activity.departCityText.setText(this.activity.departCityName.substring(0, 4));
                } else {
                    this.activity.departCityText.setText(this.activity.departCityName);
                }
                if (this.activity.arriveCityName.length() > 4) {
                    this.activity.arriveCityText.setText(this.activity.arriveCityName.substring(0, 4));
                } else {
                    this.activity.arriveCityText.setText(this.activity.arriveCityName);
                }
                // This is the same hint rule as for arriveCityButton, applied after the swap: the
                // arrival hint shows only when the new arrival is "北京首都" and the new departure is
                // not.
                if (this.activity.departCityName.equals("北京首都") || !this.activity.arriveCityName.equals("北京首都")) {
                    this.activity.cityHintText.setText(R.string.depart_city_pick_hint);
                } else {
                    this.activity.cityHintText.setText(R.string.ariver_city_pick_hint);
                }
                String code = this.activity.departCityCode;
                this.activity.departCityCode = this.activity.arriveCityCode;
                this.activity.arriveCityCode = code;
                return;
            case R.id.cityLayout:
                // cityPickTarget records which layout started the pick, 0 for cityLayout and 1 for
                // returnLayout, and openCityPicker gets the same value.
                this.activity.cityPickTarget = 0;
                this.activity.openCityPicker(0);
                return;
            case R.id.returnLayout:
                this.activity.cityPickTarget = 1;
                this.activity.openCityPicker(1);
                return;
            case R.id.dateLayout:
                // The picker opens on today. Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH
                // and DAY_OF_MONTH, and FlightDateSetListener writes the choice back.
                Calendar c = Calendar.getInstance();
                c.setTime(new Date());
                new DatePickerDialog(this.activity.context, new FlightDateSetListener(this), c.get(1), c.get(2), c.get(5)).show();
                return;
            case R.id.headerButton:
                switch (this.activity.tripMode) {
                    case 0:
                        // Flight number mode needs two or more characters, the same as the
                        // Enter-key path; a shorter entry shows a toast and launches nothing.
                        String flightNo = this.activity.flightNoInput.getText().toString();
                        if (flightNo == null || flightNo.length() < 2) {
                            DialogUtils.showToastAndCooldown(this.activity.context, this.activity.getString(R.string.flightnofail_hint));
                            return;
                        }
                        intent = new Intent();
                        intent.setClass(this.activity.context, SearchResultListForFlightActivity.class);
                        intent.putExtra("searchType", "3");
                        intent.putExtra("searchStr", flightNo);
                        intent.putExtra("date", this.activity.queryDate);
                        this.activity.startActivity(intent);
                        return;
                    case 1:
                        // "0" means the chosen cities passed validation; anything else is an error message
                        String checkResult = this.activity.checkCities();
                        if ("0".equals(checkResult)) {
                            intent = new Intent();
                            intent.setClass(this.activity.context, SearchResultListForFlightActivity.class);
                            // City pair searches send searchType "0" with both names, both codes
                            // and queryDate, while the flight number branch sends "3".
                            intent.putExtra("searchType", "0");
                            intent.putExtra("departCityName", this.activity.departCityName);
                            intent.putExtra("departCityCode", this.activity.departCityCode);
                            intent.putExtra("arriveCityName", this.activity.arriveCityName);
                            intent.putExtra("arriveCityCode", this.activity.arriveCityCode);
                            intent.putExtra("date", this.activity.queryDate);
                            this.activity.startActivity(intent);
                            return;
                        }
                        // On failure, checkResult itself is the dialog message.
                        DialogUtils.showMessageDialog(this.activity.context, checkResult);
                        return;
                    default:
                        return;
                }
            case R.id.sound_search:
                // sound_search starts SearchSoundActivity and finishes this activity, which
                // removes it from the back stack.
                intent = new Intent();
                intent.setClass(this.activity.context, SearchSoundActivity.class);
                this.activity.context.startActivity(intent);
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
