package r5;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * ShapeAppearanceModel under its short name, for its Builder: b_2 copies a model, c sets all
 * corner sizes and a builds the new model.
 */
public final class i_2 {

    public static final class b_2 {
        public final ShapeAppearanceModel.Builder builder;

        public b_2(ShapeAppearanceModel model) {
            this.builder = model.toBuilder();
        }

        public b_2 c(float cornerSize) {
            builder.setAllCornerSizes(cornerSize);
            return this;
        }

        public ShapeAppearanceModel a() {
            return builder.build();
        }
    }
}
