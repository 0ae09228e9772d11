/*
 * Holds the views of the tools page layout so callers reach each one through a field instead of
 * looking it up again. The constructor takes one view per layout id, in a fixed order, and stores
 * each in a final field. Several fields get names that differ from their layout ids, as their
 * comments note. No logic runs here: the class only carries references that are set once, at
 * construction.
 */
package tools;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * View binding of list_view_custom_panel, the tools page (calculator, torch, ruler and about
 * phone). PanelAdapter looks the views up and passes them in layout id order.
 */
public final class CalculatorViews {

    public final LinearLayoutCompat root;
    public final TextView Remainder;
    /** Layout id aboutLyt. */
    public final RelativeLayout aboutLayout;
    /** Layout id backCircle1. */
    public final ImageView flashButtonOne;
    /** Layout id backCircle2. */
    public final ImageView flashButtonTwo;
    /** Layout id backCircle3. */
    public final ImageView flashButtonThree;
    /**
     * The ruler's left and right arrows are plain ImageViews, unlike changeRuler below, which is a
     * ToggleButton and so carries a checked state of its own.
     */
    public final ImageView btnChangeRulerLeft;
    public final ImageView btnChangeRulerRight;
    /** Layout id btnTorch. */
    public final ImageView flashButton;
    /**
     * The digit keys are ten separate fields rather than an array, so any code that wires them up
     * must name each one.
     */
    public final TextView button0;
    public final TextView button1;
    public final TextView button2;
    public final TextView button3;
    public final TextView button4;
    public final TextView button5;
    public final TextView button6;
    public final TextView button7;
    public final TextView button8;
    public final TextView button9;
    public final TextView buttonAdd;
    /**
     * Delete is the only calculator key held as an ImageView; every other key is a TextView.
     */
    public final ImageView buttonDel;
    public final TextView buttonDivision;
    public final TextView buttonDot;
    public final TextView buttonEqual;
    public final TextView buttonMul;
    public final TextView buttonSub;
    /** Layout id calculatorLyt. */
    public final RelativeLayout calculatorLayout;
    public final ToggleButton changeRuler;
    /** Layout id edt1. */
    public final TextView expressionView;
    /** Layout id edt2. */
    public final TextView resultView;
    public final TextView headerModel;
    public final ImageView icon;
    public final LinearLayout lytClear;
    public final TextView resolution;
    /** Layout id rulerLyt. */
    public final RelativeLayout rulerContainer;
    public final TextView textManufacturer;
    public final TextView textVersion;
    /** Layout id torchLyt. */
    public final RelativeLayout torchLayout;
    /** Layout id torchText. */
    public final TextView torchStatus;
    /** Layout id touchWrapFrame. */
    public final FrameLayout torchBackground;
    /**
     * Typed only as View, so callers get just the base View methods from it.
     */
    public final View view;

    /**
     * The argument order must match the caller's lookup order exactly. Many neighbouring
     * parameters share a type, such as button0 to button9 or backCircle1 to backCircle3, so
     * swapping two of them still compiles but binds the wrong view.
     */
    public CalculatorViews(LinearLayoutCompat root, TextView Remainder, RelativeLayout aboutLyt,
            ImageView backCircle1, ImageView backCircle2, ImageView backCircle3,
            ImageView btnChangeRulerLeft, ImageView btnChangeRulerRight, ImageView btnTorch,
            TextView button0, TextView button1, TextView button2, TextView button3,
            TextView button4, TextView button5, TextView button6, TextView button7,
            TextView button8, TextView button9, TextView buttonAdd, ImageView buttonDel,
            TextView buttonDivision, TextView buttonDot, TextView buttonEqual, TextView buttonMul,
            TextView buttonSub, RelativeLayout calculatorLyt, ToggleButton changeRuler,
            TextView edt1, TextView edt2, TextView headerModel, ImageView icon,
            LinearLayout lytClear, TextView resolution, RelativeLayout rulerLyt,
            TextView textManufacturer, TextView textVersion, RelativeLayout torchLyt,
            TextView torchText, FrameLayout touchWrapFrame, View view) {
        // Each argument is stored as given and nothing here checks for null, so a null argument is
        // kept and fails only where its field is later used.
        this.root = root;
        this.Remainder = Remainder;
        this.aboutLayout = aboutLyt;
        // The three backCircle views become flashButtonOne to flashButtonThree. These are distinct
        // from flashButton, which takes btnTorch, so do not confuse the two.
        this.flashButtonOne = backCircle1;
        this.flashButtonTwo = backCircle2;
        this.flashButtonThree = backCircle3;
        this.btnChangeRulerLeft = btnChangeRulerLeft;
        this.btnChangeRulerRight = btnChangeRulerRight;
        this.flashButton = btnTorch;
        this.button0 = button0;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.buttonAdd = buttonAdd;
        this.buttonDel = buttonDel;
        this.buttonDivision = buttonDivision;
        this.buttonDot = buttonDot;
        this.buttonEqual = buttonEqual;
        this.buttonMul = buttonMul;
        this.buttonSub = buttonSub;
        this.calculatorLayout = calculatorLyt;
        this.changeRuler = changeRuler;
        // The parameters keep the layout ids edt1 and edt2, while the fields carry the clearer
        // names expressionView and resultView.
        this.expressionView = edt1;
        this.resultView = edt2;
        this.headerModel = headerModel;
        this.icon = icon;
        this.lytClear = lytClear;
        this.resolution = resolution;
        this.rulerContainer = rulerLyt;
        this.textManufacturer = textManufacturer;
        this.textVersion = textVersion;
        this.torchLayout = torchLyt;
        // torchText and touchWrapFrame are likewise renamed, to torchStatus and torchBackground.
        this.torchStatus = torchText;
        this.torchBackground = touchWrapFrame;
        this.view = view;
    }
}
