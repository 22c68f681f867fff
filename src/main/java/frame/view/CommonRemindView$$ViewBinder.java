/*
 * Binds the five views of a CommonRemindView by resource id. bind looks each id up in source
 * through the ButterKnife finder, casts the four text widgets to their field types and stores the
 * divider line as a plain View, and unbind clears the same five fields. findRequiredView fails
 * when an id is absent, and the quoted string names the field in that failure.
 */
package frame.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class CommonRemindView$$ViewBinder<T extends CommonRemindView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_remind, "field 'txtRemind'");
    target.txtRemind = finder.castView(view, R.id.txt_remind, "field 'txtRemind'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.btn_true, "field 'btnTrue'");
    target.btnTrue = finder.castView(view, R.id.btn_true, "field 'btnTrue'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  /**
   * Nulls every field that bind set, so the target holds no view references afterwards; this list
   * must stay in step with bind.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtRemind = null;
    target.btnCancel = null;
    target.btnTrue = null;
    target.line = null;
  }
}
