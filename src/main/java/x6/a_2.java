package x6;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Gson's TypeToken under its short name. An anonymous subclass such as
 * new a_2&lt;ArrayList&lt;PanelItem&gt;&gt;() {} keeps its type argument, and b is that type.
 */
public class a_2<T> {
    public final Type b;

    protected a_2() {
        this.b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
