/*
 * Holds int id constants for the default dimensions of the circle, line and title indicators, such
 * as radius, stroke and line widths, gap, paddings, text size and footer heights. The values rise
 * by one in the order declared, so inserting or reordering entries shifts which value each name
 * holds.
 */
package unnamed;

public final class DefaultIndicatorDimenIds {
	public static final int default_circle_indicator_radius = 2131296256;
	public static final int default_circle_indicator_stroke_width = 2131296257;
	public static final int default_line_indicator_gap_width = 2131296258;
	public static final int default_line_indicator_line_width = 2131296259;
	public static final int default_line_indicator_stroke_width = 2131296260;
	public static final int default_title_indicator_clip_padding = 2131296261;
	public static final int default_title_indicator_footer_indicator_height = 2131296262;
	public static final int default_title_indicator_footer_indicator_underline_padding = 2131296263;
	public static final int default_title_indicator_footer_line_height = 2131296264;
	public static final int default_title_indicator_footer_padding = 2131296265;
	public static final int default_title_indicator_text_size = 2131296266;
	public static final int default_title_indicator_title_padding = 2131296267;
	public static final int default_title_indicator_top_padding = 2131296268;
}
