/*
 * Builds a dialog that shows one sticker pack's name with four clickable actions, after confirming
 * that every expected child view is present. H inflates the layout and stores the found views in a
 * binding. It then styles the window to sit at the bottom with a transparent background and heavy
 * dimming, and reads the pack's name and sticker count from the arguments. The export action is
 * hidden for an empty pack, and when clicked it relies on holder being a PackCallback. S then sets
 * the window's width and height.
 */
package ui.pack;

import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.m_2;
import androidx.lifecycle.g0_2;

import app.language.FragmentActionClickListener;
import app.language.MultiActionClickListener;

import listeners.DismissClickListener;

import com.obrara.animatext.stickers_maker.R;

import databinding.PackActionDialogBinding;

import sticker.StickerPackViewModel;

import views.ViewFinder;

public class PackActionDialog extends m_2 {
    public static final int DEFAULT_FLAG = 0;
    public PackActionDialogBinding binding;
    /**
     * Nothing in this class assigns holder, yet ActionClickListener casts it to PackCallback on
     * the export click, so it must be set before that click.
     */
    public Listener holder;
    public String packName;
    /**
     * Read from the sticker_count argument; zero hides the export button.
     */
    public int stickerCount;

    // Builds the dialog view and wires its actions
    @Override
    public final View H(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_pack_action_dialog, viewGroup, false);
        // i tracks the ID being looked up, so the exception at the end names the first view not
        // found.
        int i = R.id.cancel_tv;
        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.cancel_tv);
        if (textView != null) {
            i = R.id.container;
            if (((LinearLayout) ViewFinder.findChildViewById(inflate, R.id.container)) != null) {
                i = R.id.delete_pack_btn;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.delete_pack_btn);
                if (linearLayout != null) {
                    i = R.id.divider;
                    View divider = ViewFinder.findChildViewById(inflate, R.id.divider);
                    if (divider != null) {
                        i = R.id.edit_pack_btn;
                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.edit_pack_btn);
                        if (linearLayout2 != null) {
                            i = R.id.export_pack_btn;
                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.export_pack_btn);
                            if (linearLayout3 != null) {
                                i = R.id.pack_name;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.pack_name);
                                if (textView2 != null) {
                                    // The container view is only checked for presence; the other
                                    // six found views go into the binding.
                                    this.binding = new PackActionDialogBinding((ConstraintLayout) inflate, textView, linearLayout, divider, linearLayout2, linearLayout3, textView2);
                                    new Handler();
                                    StickerPackViewModel stickerPackViewModel = new g0_2(this).a(StickerPackViewModel.class);
                                    // ColorDrawable(0) is fully transparent, gravity 80 is
                                    // Gravity.BOTTOM, and a 0.9 dim darkens the content behind
                                    // almost completely. The dialog also ignores taps outside it.
                                    this.y0.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                    this.y0.getWindow().setGravity(80);
                                    this.y0.getWindow().setDimAmount(0.9f);
                                    this.y0.setCanceledOnTouchOutside(false);
                                    BaseBundle arguments = this.i;
                                    arguments.getInt("pid");
                                    // packName is null if the name argument is absent, and setText
                                    // then shows an empty label.
                                    this.packName = arguments.getString("name");
                                    arguments.getInt("version");
                                    this.stickerCount = arguments.getInt("sticker_count");
                                    this.binding.packName.setText(this.packName);
                                    this.binding.drareVioBtn.setOnClickListener(new DismissClickListener(this, 1));
                                    // Visibility 8 is GONE and 0 is VISIBLE. A pack with
                                    // sticker_count 0 hides export, as does one with no such
                                    // argument, since getInt defaults to 0. A count of 3 shows it.
                                    this.binding.exportPackBtn.setVisibility(this.stickerCount == 0 ? 8 : 0);
                                    this.binding.exportPackBtn.setOnClickListener(new ActionClickListener(this, 0));
                                    this.binding.deletePackBtn.setOnClickListener(new MultiActionClickListener(this, 1));
                                    this.binding.cancelTv.setOnClickListener(new FragmentActionClickListener(this, 1));
                                    return this.binding.rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    // Stretches the dialog window to the full width
    @Override
    public final void S(View view, Bundle bundle) {
        this.y0.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface Listener {
    }
}
