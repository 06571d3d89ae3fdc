/*
 * Pairs a TextView with an optional cached TextClassifier, and resolves a classifier from the
 * view's context through the system TextClassificationManager.
 */
package app.ui;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class TextViewClassifier {
    @NonNull
    public final TextView textView;
    @Nullable
    public TextClassifier textClassifier;

    public TextViewClassifier(@NonNull final TextView textView) {
        // Rejects a null view at construction, so textView is never null afterwards.
        Objects.requireNonNull(textView);
        this.textView = textView;
    }

    public static final class ClassifierFactory {
        @NonNull
        public static TextClassifier resolveClassifier(@NonNull final TextView textView) {
            final TextClassificationManager textClassificationManager = textView.getContext().getSystemService(TextClassificationManager.class);
            // When the system service is unavailable, the NO_OP classifier is returned instead of
            // null, keeping the @NonNull contract.
            if (textClassificationManager != null) {
                return textClassificationManager.getTextClassifier();
            }
            return TextClassifier.NO_OP;
        }
    }
}
