// Stand-in for MaskedEditText (br.com.sapereaude:MaskedEditText): puts the typed digits into the '#' places of a mask and keeps the mask's other characters.
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText implements TextWatcher {

    private static final char PLACE = '#';

    private String mask;
    private boolean formatting;

    public MaskedEditText(Context context) {
        this(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    /**
     * This stub never reads a mask from attrs, while the library takes it from its mask attribute
     * in layout XML; here only setMask sets it.
     */
    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(this);
    }

    public String getMask() {
        return mask;
    }

    /**
     * Replaces the mask; what was typed is kept and laid out in the new mask.
     */
    public void setMask(String mask) {
        this.mask = mask;
        Editable text = getText();
        if (text != null) afterTextChanged(text);
    }

    /**
     * The characters typed into the mask's places, without the mask's own characters.
     */
    public String getRawText() {
        Editable text = getText();
        return mask == null || text == null ? String.valueOf(text) : extractRaw(text.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting || mask == null) return;
        String masked = format(extractRaw(s.toString()));
        if (!masked.contentEquals(s)) {
            formatting = true;
            s.replace(0, s.length(), masked);
            formatting = false;
        }
        Selection.setSelection(s, s.length());
    }

    /**
     * Walks the text along the mask: the mask's own characters are skipped where the text has
     * them, digits fill the places; digits beyond the last place are dropped.
     */
    private String extractRaw(String text) {
        StringBuilder raw = new StringBuilder();
        int i = 0;
        int j = 0;
        while (i < text.length() && j < mask.length()) {
            char c = text.charAt(i);
            char m = mask.charAt(j);
            if (m == PLACE) {
                if (Character.isDigit(c)) {
                    raw.append(c);
                    j++;
                }
                i++;
            } else {
                if (c == m) i++;
                j++;
            }
        }
        return raw.toString();
    }

    /**
     * The mask up to its last filled place; with nothing typed, the mask's characters before the
     * first place.
     */
    private String format(String raw) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int j = 0; j < mask.length(); j++) {
            char m = mask.charAt(j);
            if (m == PLACE) {
                if (next == raw.length()) break;
                out.append(raw.charAt(next++));
            } else {
                if (next == raw.length() && next > 0) break;
                out.append(m);
            }
        }
        return out.toString();
    }
}
