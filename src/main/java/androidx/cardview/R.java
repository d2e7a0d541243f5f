package androidx.cardview;

public final class R {

    private R() {}

    public static final class attr {
        /** Background color for CardView. */
        public static final int cardBackgroundColor = 2130968694;
        /**
         <p>Corner radius for CardView.
         <p>May be a dimension (e.g. "dp" or "dip") or dimension resource (e.g. "@dimen/rounded_corners").
         */
        public static final int cardCornerRadius = 2130968695;
        /** Elevation for CardView. */
        public static final int cardElevation = 2130968696;
        /** Maximum Elevation for CardView. */
        public static final int cardMaxElevation = 2130968698;
        /** Add padding to CardView on v20 and before to prevent intersections between the Card content and rounded corners. */
        public static final int cardPreventCornerOverlap = 2130968699;
        /** Add padding in API v21+ as well to have the same measurements with previous versions. */
        public static final int cardUseCompatPadding = 2130968700;
        public static final int cardViewStyle = 2130968701;
        /** Inner padding between the edges of the Card and children of the CardView. */
        public static final int contentPadding = 2130968795;
        /** Bottom padding to be used inside the CardView in addition to contentPadding. */
        public static final int contentPaddingBottom = 2130968796;
        /** Left padding to be used inside the CardView in addition to contentPadding. */
        public static final int contentPaddingLeft = 2130968798;
        /** Right padding to be used inside the CardView in addition to contentPadding. */
        public static final int contentPaddingRight = 2130968799;
        /** Top padding to be used inside the CardView in addition to contentPadding. */
        public static final int contentPaddingTop = 2130968801;

        private attr() {}
    }

    public static final class color {
        /**
         * Default CardView dark theme background color
         */
        public static final int cardview_dark_background = 2131099704;
        /**
         * Default CardView light theme background color
         */
        public static final int cardview_light_background = 2131099705;
        /**
         * Default CardView shadow end color
         */
        public static final int cardview_shadow_end_color = 2131099706;
        /**
         * Default CardView shadow start color
         */
        public static final int cardview_shadow_start_color = 2131099707;

        private color() {}
    }

    public static final class dimen {
        /** Size of the offset applied to the top of shadows on platforms that do not support real shadows. */
        public static final int cardview_compat_inset_shadow = 2131165264;
        /**
         * Default CardView shadow elevation
         */
        public static final int cardview_default_elevation = 2131165265;
        /**
         * Default CardView corner radius
         */
        public static final int cardview_default_radius = 2131165266;

        private dimen() {}
    }

    public static final class style {
        public static final int Base_CardView = 2131820557;
        public static final int CardView = 2131820770;
        public static final int CardView_Dark = 2131820771;
        public static final int CardView_Light = 2131820772;

        private style() {}
    }

    public static final class styleable {
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        /**
         <p>This symbol is the offset where the {@link androidx.cardview.
R.attr#cardBackgroundColor}
         attribute's value can be found in the {@link #CardView} array.


         <p>Background color for CardView.
         <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
         "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         "<code>#<i>aarrggbb</i></code>".
         */
        public static final int CardView_cardBackgroundColor = 2;
        /**
         <p>This symbol is the offset where the {@link androidx.cardview.
R.attr#cardCornerRadius}
         attribute's value can be found in the {@link #CardView} array.


         <p>Corner radius for CardView.
         <p>May be a dimension (e.g. "dp" or "dip") or dimension resource (e.g. "@dimen/rounded_corners").
         */
        public static final int CardView_cardCornerRadius = 3;
        /**
         <p>This symbol is the offset where the {@link androidx.cardview.
R.attr#cardElevation}
         attribute's value can be found in the {@link #CardView} array.


         <p>Elevation for CardView.
         */
        public static final int CardView_cardElevation = 4;
        /**
         <p>This symbol is the offset where the {@link androidx.cardview.
R.attr#cardMaxElevation}
         attribute's value can be found in the {@link #CardView} array.


         <p>Maximum Elevation for CardView.
         */
        public static final int CardView_cardMaxElevation = 5;
        /**
         <p>This symbol is the offset where the {@link androidx.cardview.
R.attr#cardPreventCornerOverlap}
         attribute's value can be found in the {@link #CardView} array.


         <p>Add padding to CardView on v20 and before to prevent intersections
 between the Card content and rounded corners.
         */
        public static final int CardView_cardPreventCornerOverlap = 6;
        /**
         <p>This symbol is the offset where the {@link androidx.cardview.
R.attr#cardUseCompatPadding}
         attribute's value can be found in the {@link #CardView} array.


         <p>Add padding in API v21+ as well to have the same measurements with
 previous versions.
         */
        public static final int CardView_cardUseCompatPadding = 7;
        /**
         <p>This symbol is the offset where the {@link androidx.cardview.
R.attr#contentPadding}
         attribute's value can be found in the {@link #CardView} array.


         <p>Inner padding between the edges of the Card and children of the
 CardView.
         */
        public static final int CardView_contentPadding = 8;
        /**
         <p>This symbol is the offset where the {@link androidx.cardview.
R.attr#contentPaddingBottom}
         attribute's value can be found in the {@link #CardView} array.


         <p>Bottom padding to be used inside the CardView in addition to contentPadding.
         <p>May be a dimension (e.g. "dp" or "dip") or dimension resource (e.g. "@dimen/rounded_corners").
         */
        public static final int CardView_contentPaddingBottom = 9;
        /**
         <p>This symbol is the offset where the {@link androidx.cardview.
R.attr#contentPaddingLeft}
         attribute's value can be found in the {@link #CardView} array.


         <p>Left padding to be used inside the CardView in addition to contentPadding.
         <p>May be a dimension (e.g. "dp" or "dip") or dimension resource (e.g. "@dimen/rounded_corners").
         */
        public static final int CardView_contentPaddingLeft = 10;
        /**
         <p>This symbol is the offset where the {@link androidx.cardview.
R.attr#contentPaddingRight}
         attribute's value can be found in the {@link #CardView} array.


         <p>Right padding to be used inside the CardView in addition to contentPadding.
         <p>May be a dimension (e.g. "dp" or "dip") or dimension resource (e.g. "@dimen/rounded_corners").
         */
        public static final int CardView_contentPaddingRight = 11;
        /**
         <p>This symbol is the offset where the {@link androidx.cardview.
R.attr#contentPaddingTop}
         attribute's value can be found in the {@link #CardView} array.


         <p>Top padding to be used inside the CardView in addition to contentPadding.
         <p>May be a dimension (e.g. "dp" or "dip") or dimension resource (e.g. "@dimen/rounded_corners").
         */
        public static final int CardView_contentPaddingTop = 12;

        /**
         Attributes that can be used with a CardView.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #CardView_android_minWidth android:minWidth}</code></td><td></td></tr>
         <tr><td><code>{@link #CardView_android_minHeight android:minHeight}</code></td><td></td></tr>
         <tr><td><code>{@link #CardView_cardBackgroundColor cardBackgroundColor}</code></td><td>Background color for CardView.</td></tr>
         <tr><td><code>{@link #CardView_cardCornerRadius cardCornerRadius}</code></td><td>Corner radius for CardView.</td></tr>
         <tr><td><code>{@link #CardView_cardElevation cardElevation}</code></td><td>Elevation for CardView.</td></tr>
         <tr><td><code>{@link #CardView_cardMaxElevation cardMaxElevation}</code></td><td>Maximum Elevation for CardView.</td></tr>
         <tr><td><code>{@link #CardView_cardPreventCornerOverlap cardPreventCornerOverlap}</code></td><td>Add padding to CardView on v20 and before to prevent intersections between the Card content and rounded corners.</td></tr>
         <tr><td><code>{@link #CardView_cardUseCompatPadding cardUseCompatPadding}</code></td><td>Add padding in API v21+ as well to have the same measurements with previous versions.</td></tr>
         <tr><td><code>{@link #CardView_contentPadding contentPadding}</code></td><td>Inner padding between the edges of the Card and children of the CardView.</td></tr>
         <tr><td><code>{@link #CardView_contentPaddingBottom contentPaddingBottom}</code></td><td>Bottom padding to be used inside the CardView in addition to contentPadding.</td></tr>
         <tr><td><code>{@link #CardView_contentPaddingLeft contentPaddingLeft}</code></td><td>Left padding to be used inside the CardView in addition to contentPadding.</td></tr>
         <tr><td><code>{@link #CardView_contentPaddingRight contentPaddingRight}</code></td><td>Right padding to be used inside the CardView in addition to contentPadding.</td></tr>
         <tr><td><code>{@link #CardView_contentPaddingTop contentPaddingTop}</code></td><td>Top padding to be used inside the CardView in addition to contentPadding.</td></tr>
         </table>
         @see #CardView_android_minWidth
         @see #CardView_android_minHeight
         @see #CardView_cardBackgroundColor
         @see #CardView_cardCornerRadius
         @see #CardView_cardElevation
         @see #CardView_cardMaxElevation
         @see #CardView_cardPreventCornerOverlap
         @see #CardView_cardUseCompatPadding
         @see #CardView_contentPadding
         @see #CardView_contentPaddingBottom
         @see #CardView_contentPaddingLeft
         @see #CardView_contentPaddingRight
         @see #CardView_contentPaddingTop
         */
        public static final int[] CardView = {
                16843071,
                16843072,
                2130968694,
                2130968695,
                2130968696,
                2130968698,
                2130968699,
                2130968700,
                2130968795,
                2130968796,
                2130968798,
                2130968799,
                2130968801
        };

        private styleable() {}
    }
}
