/* Stand-in for Compose's @Preview annotation (ui-tooling-preview is not served here): it only
 * marks a composable as a preview; runs call the preview functions themselves. */
package androidx.compose.ui.tooling.preview;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.ANNOTATION_TYPE})
public @interface Preview {
    boolean showBackground() default false;
}
