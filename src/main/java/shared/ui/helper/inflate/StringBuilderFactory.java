package shared.ui.helper.inflate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.Map;

public class StringBuilderFactory {

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * Puts the text of the edit box into the map under key.
     */
    public static void putText(EditText editText, Map<String, ? super String> map, String key) {
        map.put(key, editText.getText().toString());
    }
}
