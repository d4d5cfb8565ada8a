package io.github.fentaria.moreapps;

public final class R {

  private R() {
  }

  public static final class attr {

    public static final int srb_backgroundColor = 2130903983;

    public static final int srb_borderColor = 2130903984;

    public static final int srb_drawBorderEnabled = 2130903985;

    public static final int srb_fillColor = 2130903986;

    public static final int srb_gravity = 2130903987;

    public static final int srb_isIndicator = 2130903988;

    public static final int srb_maxStarSize = 2130903989;

    public static final int srb_numberOfStars = 2130903990;

    public static final int srb_pressedBackgroundColor = 2130903991;

    public static final int srb_pressedBorderColor = 2130903992;

    public static final int srb_pressedFillColor = 2130903993;

    public static final int srb_pressedStarBackgroundColor = 2130903994;

    public static final int srb_rating = 2130903995;

    public static final int srb_starBackgroundColor = 2130903996;

    public static final int srb_starBorderWidth = 2130903997;

    public static final int srb_starCornerRadius = 2130903998;

    public static final int srb_starSize = 2130903999;

    public static final int srb_starsSeparation = 2130904000;

    public static final int srb_stepSize = 2130904001;

    private attr() {
    }
  }

  public static final class color {

    public static final int app_background = 2131034141;

    public static final int close_button_background = 2131034158;

    public static final int more_apps_dialog_theme_color = 2131034650;

    public static final int srb_golden_stars = 2131034730;

    private color() {
    }
  }

  public static final class drawable {

    public static final int ic_more_apps_close = 2131165340;

    private drawable() {
    }
  }

  public static final class id {

    public static final int btn_more_apps_close = 2131296360;

    public static final int guideline7 = 2131296474;

    public static final int img_more_apps = 2131296489;

    public static final int left = 2131296507;

    public static final int list_more_apps = 2131296516;

    public static final int rating_more_apps = 2131296618;

    public static final int right = 2131296622;

    public static final int txt_more_apps_description = 2131296739;

    public static final int txt_more_apps_name = 2131296740;

    public static final int txt_more_apps_title = 2131296741;

    public static final int view_title_separator = 2131296754;

    private id() {
    }
  }

  public static final class layout {

    public static final int more_apps_view = 2131492930;

    public static final int row_more_apps = 2131492967;

    private layout() {
    }
  }

  public static final class string {

    public static final int close = 2131820584;

    public static final int more_apps = 2131820651;

    public static final int more_apps_channel_description = 2131820652;

    public static final int more_apps_channel_id = 2131820653;

    public static final int more_apps_channel_name = 2131820654;

    private string() {
    }
  }

  public static final class style {

    public static final int Theme_Transparent = 2131886669;

    private style() {
    }
  }

  public static final class styleable {

    public static final int[] SimpleRatingBar = {
        2130903983, 2130903984, 2130903985, 2130903986, 2130903987,
        2130903988, 2130903989, 2130903990, 2130903991, 2130903992,
        2130903993, 2130903994, 2130903995, 2130903996, 2130903997,
        2130903998, 2130903999, 2130904000, 2130904001
    };

    public static final int SimpleRatingBar_srb_backgroundColor = 0;

    public static final int SimpleRatingBar_srb_borderColor = 1;

    public static final int SimpleRatingBar_srb_drawBorderEnabled = 2;

    public static final int SimpleRatingBar_srb_fillColor = 3;

    public static final int SimpleRatingBar_srb_gravity = 4;

    public static final int SimpleRatingBar_srb_isIndicator = 5;

    public static final int SimpleRatingBar_srb_maxStarSize = 6;

    public static final int SimpleRatingBar_srb_numberOfStars = 7;

    public static final int SimpleRatingBar_srb_pressedBackgroundColor = 8;

    public static final int SimpleRatingBar_srb_pressedBorderColor = 9;

    public static final int SimpleRatingBar_srb_pressedFillColor = 10;

    public static final int SimpleRatingBar_srb_pressedStarBackgroundColor = 11;

    public static final int SimpleRatingBar_srb_rating = 12;

    public static final int SimpleRatingBar_srb_starBackgroundColor = 13;

    public static final int SimpleRatingBar_srb_starBorderWidth = 14;

    public static final int SimpleRatingBar_srb_starCornerRadius = 15;

    public static final int SimpleRatingBar_srb_starSize = 16;

    public static final int SimpleRatingBar_srb_starsSeparation = 17;

    public static final int SimpleRatingBar_srb_stepSize = 18;

    private styleable() {
    }
  }
}
