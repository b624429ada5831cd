package app.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Captures a generic type at run time, either from the type argument of an anonymous subclass or
 * from an explicitly given {@link Type}.
 */
public class TypeToken<T> {

  /**
   * The canonical form of the represented type. The type might be a fully parametrized type,
   * including the type arguments.
   */
  public final Type type;

  /**
   * The raw type of the backing {@link #type} field. The raw type can be used wherever a
   * {@link Class} instance is needed.
   */
  public final Class<? super T> rawType;

  /**
   * Computed once from the canonical type in each constructor and returned as is by hashCode.
   */
  public final int cachedHash;

  /**
   * Reads the type argument from the generic superclass, so it has to be called from an anonymous
   * subclass such as <code>new TypeToken&lt;List&lt;String&gt;&gt;() {}</code>.
   * <p>
   * Throws a runtime error when no type argument is given.
   */
  public TypeToken() {

    final Type superClass = this.getClass().getGenericSuperclass();
    // A plain Class superclass means the subclass gave no type argument, as in a raw new
    // TypeToken() {}, so there is nothing to read.
    if (superClass instanceof Class<?>) {
      // Missing type parameter
      throw new RuntimeException("Missing type parameter.");
    }

    // Only the first type argument is read, since TypeToken declares exactly one type parameter.
    type = com.google.gson.internal.$Gson$Types.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[0]);
    rawType = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(type);
    cachedHash = type.hashCode();
  }

  public TypeToken(Type type) {
    // A null type fails here with a NullPointerException.
    Objects.requireNonNull(type);
    this.type = com.google.gson.internal.$Gson$Types.canonicalize(type);
    this.rawType = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(this.type);
    this.cachedHash = this.type.hashCode();
  }

  @Override
  public final boolean equals(Object other) {
    // Tokens compare by their type field alone, so a token built from an anonymous subclass can
    // equal one built from a Type.
    return other instanceof TypeToken<?>
        && com.google.gson.internal.$Gson$Types.equals(type, ((TypeToken<?>) other).type);
  }

  @Override
  public final int hashCode() {
    return cachedHash;
  }

  @Override
  public final String toString() {
    return com.google.gson.internal.$Gson$Types.typeToString(type);
  }
}
