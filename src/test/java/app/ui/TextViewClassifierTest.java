/*
 * Checks that TextViewClassifier.ClassifierFactory.resolveClassifier returns the classifier set on
 * the TextClassificationManager of the view's context, and returns TextClassifier.NO_OP when that
 * context offers no such manager.
 */
package app.ui;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextViewClassifierTest {
    @Test
    public void managersClassifierOrNoOp() {
        Context app = RuntimeEnvironment.getApplication();
        // An empty subclass is enough, since only its identity is checked.
        TextClassifier mine = new TextClassifier() {
        };
        // Installed on the application's manager, which a TextView on the application context
        // reaches.
        app.getSystemService(TextClassificationManager.class).setTextClassifier(mine);
        assertSame(mine, TextViewClassifier.ClassifierFactory.resolveClassifier(new TextView(app)));

        // Wraps the application but answers null for the text classification service by name;
        // other services pass through.
        Context noManager = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return Context.TEXT_CLASSIFICATION_SERVICE.equals(name) ? null : super.getSystemService(name);
            }
        };
        assertSame(TextClassifier.NO_OP, TextViewClassifier.ClassifierFactory.resolveClassifier(new TextView(noManager)));
    }
}
