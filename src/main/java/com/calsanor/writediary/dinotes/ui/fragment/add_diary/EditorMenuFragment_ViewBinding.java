/*
 * Looks up the editor menu's controls by id in the source view, stores the font and color views on
 * the EditorMenuFragment, and attaches a click listener to each tappable control. Font family,
 * font size and line height clicks go to their own fragment methods, while formatting, alignment,
 * list, indent, heading and insert controls all route to the single onClickAction(View). Each
 * listener extends Butter Knife's DebouncingOnClickListener, so a click is dropped if it arrives
 * after an earlier one and before the main thread re-enables clicks. The constructor is marked
 * @UiThread and needs a source view that already holds every id it looks up.
 */
package com.calsanor.writediary.dinotes.ui.fragment.add_diary;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsanor.writediary.dinotes.R;
import com.calsanor.writediary.dinotes.ui.widget.ColorPaletteView;

public class EditorMenuFragment_ViewBinding implements Unbinder {
  /**
   * Each View field here keeps the control that one listener was attached to; all are assigned
   * once by the constructor, in the order they are declared.
   */
  public View fontNameView;

  public View fontSizeView;

  public View lineHeightView;

  public View boldView;

  public View italicView;

  public View underlineView;

  public View strikethroughView;

  public View justifyLeftView;

  public View justifyCenterView;

  public View justifyRightView;

  public View justifyFullView;

  public View subscriptView;

  public View superscriptView;

  public View insertNumbersView;

  public View insertBulletsView;

  public View indentView;

  public View outdentView;

  public View htmlSourceView;

  public View blockquoteView;

  public View codeBlockView;

  public View normalView;

  public View heading1View;

  public View heading2View;

  public View heading3View;

  public View heading4View;

  public View heading5View;

  public View heading6View;

  public View insertImageView;

  public View insertLinkView;

  public View tableView;

  public View lineView;

  /**
   * findRequiredView throws IllegalStateException naming the field or method from its description
   * string when an id is absent, and castView does the same on a wrong type, so a layout lacking
   * any id fails here rather than at click time.
   */
  @UiThread
  public EditorMenuFragment_ViewBinding(final EditorMenuFragment target, View source) {
    // The font size label is only stored; taps for font size are taken by the ll_font_size row
    // bound further down, not by this text view.
    target.tvFontSize = Utils.castView(Utils.findRequiredView(source, R.id.tv_font_size, "field 'tvFontSize'"), R.id.tv_font_size, "field 'tvFontSize'", TextView.class);
    // The font-name view serves twice, as the target's tvFontName field and as the click source
    // for onClickFontFamily, which is why its description names both.
    View view = Utils.findRequiredView(source, R.id.tv_font_name, "field 'tvFontName' and method 'onClickFontFamily'");
    target.tvFontName = Utils.castView(view, R.id.tv_font_name, "field 'tvFontName'", TextView.class);
    fontNameView = view;
    view.setOnClickListener(new FontFamilyClickListener(target));
    // tvFontSpacing gets no listener here; line height taps arrive through the ll_line_height row
    // below.
    target.tvFontSpacing = Utils.castView(Utils.findRequiredView(source, R.id.tv_font_spacing, "field 'tvFontSpacing'"), R.id.tv_font_spacing, "field 'tvFontSpacing'", TextView.class);
    // Both palettes are stored on the target as ColorPaletteView, and this binding attaches no
    // click handling to either.
    target.cpvFontTextColor = Utils.castView(Utils.findRequiredView(source, R.id.cpv_font_text_color, "field 'cpvFontTextColor'"), R.id.cpv_font_text_color, "field 'cpvFontTextColor'", ColorPaletteView.class);
    target.cpvHighlightColor = Utils.castView(Utils.findRequiredView(source, R.id.cpv_highlight_color, "field 'cpvHighlightColor'"), R.id.cpv_highlight_color, "field 'cpvHighlightColor'", ColorPaletteView.class);
    // From here on the local view variable is reused: each lookup is saved to its field and given
    // a fresh listener before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_font_size, "method 'onClickFontSize'");
    fontSizeView = view;
    view.setOnClickListener(new FontSizeClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_line_height, "method 'onClickLineHeight'");
    lineHeightView = view;
    view.setOnClickListener(new LineHeightClickListener(target));
    // Every control from here to the end shares onClickAction(View); the listener classes differ
    // only in name, so the fragment receives the tapped view itself.
    view = Utils.findRequiredView(source, R.id.iv_action_bold, "method 'onClickAction'");
    boldView = view;
    view.setOnClickListener(new BoldActionListener(target));
    view = Utils.findRequiredView(source, R.id.iv_action_italic, "method 'onClickAction'");
    italicView = view;
    view.setOnClickListener(new ItalicActionListener(target));
    view = Utils.findRequiredView(source, R.id.iv_action_underline, "method 'onClickAction'");
    underlineView = view;
    view.setOnClickListener(new UnderlineActionListener(target));
    view = Utils.findRequiredView(source, R.id.iv_action_strikethrough, "method 'onClickAction'");
    strikethroughView = view;
    view.setOnClickListener(new StrikethroughActionListener(target));
    view = Utils.findRequiredView(source, R.id.iv_action_justify_left, "method 'onClickAction'");
    justifyLeftView = view;
    view.setOnClickListener(new JustifyLeftActionListener(target));
    view = Utils.findRequiredView(source, R.id.iv_action_justify_center, "method 'onClickAction'");
    justifyCenterView = view;
    view.setOnClickListener(new JustifyCenterActionListener(target));
    view = Utils.findRequiredView(source, R.id.iv_action_justify_right, "method 'onClickAction'");
    justifyRightView = view;
    view.setOnClickListener(new JustifyRightActionListener(target));
    view = Utils.findRequiredView(source, R.id.iv_action_justify_full, "method 'onClickAction'");
    justifyFullView = view;
    view.setOnClickListener(new JustifyFullActionListener(target));
    view = Utils.findRequiredView(source, R.id.iv_action_subscript, "method 'onClickAction'");
    subscriptView = view;
    view.setOnClickListener(new SubscriptActionListener(target));
    view = Utils.findRequiredView(source, R.id.iv_action_superscript, "method 'onClickAction'");
    superscriptView = view;
    view.setOnClickListener(new SuperscriptActionListener(target));
    view = Utils.findRequiredView(source, R.id.iv_action_insert_numbers, "method 'onClickAction'");
    insertNumbersView = view;
    view.setOnClickListener(new InsertNumbersActionListener(target));
    view = Utils.findRequiredView(source, R.id.iv_action_insert_bullets, "method 'onClickAction'");
    insertBulletsView = view;
    view.setOnClickListener(new InsertBulletsActionListener(target));
    view = Utils.findRequiredView(source, R.id.iv_action_indent, "method 'onClickAction'");
    indentView = view;
    view.setOnClickListener(new IndentActionListener(target));
    view = Utils.findRequiredView(source, R.id.iv_action_outdent, "method 'onClickAction'");
    outdentView = view;
    view.setOnClickListener(new OutdentActionListener(target));
    // The iv_action_code_view id feeds htmlSourceView, separate from iv_action_code_block, which
    // is bound two steps below to codeBlockView.
    view = Utils.findRequiredView(source, R.id.iv_action_code_view, "method 'onClickAction'");
    htmlSourceView = view;
    view.setOnClickListener(new HtmlSourceActionListener(target));
    view = Utils.findRequiredView(source, R.id.iv_action_blockquote, "method 'onClickAction'");
    blockquoteView = view;
    view.setOnClickListener(new BlockquoteActionListener(target));
    view = Utils.findRequiredView(source, R.id.iv_action_code_block, "method 'onClickAction'");
    codeBlockView = view;
    view.setOnClickListener(new CodeBlockActionListener(target));
    // Normal and heading rows are ll_ containers rather than iv_ icons, yet they bind to the same
    // onClickAction path as the icons.
    view = Utils.findRequiredView(source, R.id.ll_normal, "method 'onClickAction'");
    normalView = view;
    view.setOnClickListener(new NormalActionListener(target));
    view = Utils.findRequiredView(source, R.id.ll_h1, "method 'onClickAction'");
    heading1View = view;
    view.setOnClickListener(new Heading1ActionListener(target));
    view = Utils.findRequiredView(source, R.id.ll_h2, "method 'onClickAction'");
    heading2View = view;
    view.setOnClickListener(new Heading2ActionListener(target));
    view = Utils.findRequiredView(source, R.id.ll_h3, "method 'onClickAction'");
    heading3View = view;
    view.setOnClickListener(new Heading3ActionListener(target));
    view = Utils.findRequiredView(source, R.id.ll_h4, "method 'onClickAction'");
    heading4View = view;
    view.setOnClickListener(new Heading4ActionListener(target));
    view = Utils.findRequiredView(source, R.id.ll_h5, "method 'onClickAction'");
    heading5View = view;
    view.setOnClickListener(new Heading5ActionListener(target));
    view = Utils.findRequiredView(source, R.id.ll_h6, "method 'onClickAction'");
    heading6View = view;
    view.setOnClickListener(new Heading6ActionListener(target));
    // Insert image, insert link, table and line finish the bindings; lineView is the last field
    // assigned.
    view = Utils.findRequiredView(source, R.id.iv_action_insert_image, "method 'onClickAction'");
    insertImageView = view;
    view.setOnClickListener(new InsertImageActionListener(target));
    view = Utils.findRequiredView(source, R.id.iv_action_insert_link, "method 'onClickAction'");
    insertLinkView = view;
    view.setOnClickListener(new InsertLinkActionListener(target));
    view = Utils.findRequiredView(source, R.id.iv_action_table, "method 'onClickAction'");
    tableView = view;
    view.setOnClickListener(new TableActionListener(target));
    view = Utils.findRequiredView(source, R.id.iv_action_line, "method 'onClickAction'");
    lineView = view;
    view.setOnClickListener(new LineActionListener(target));
  }

  /**
   * Leaves the stored views, the attached listeners and the target's fields exactly as the
   * constructor set them.
   */
  @Override
  public void unbind() {
  }
}
