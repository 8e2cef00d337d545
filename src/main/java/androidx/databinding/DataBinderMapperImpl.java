/*
 * Lets DataBindingUtil reach this app's layout bindings by adding the com.fenrizo.kgdq module
 * mapper to the merged lookup.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name; it joins this app's module mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenrizo.kgdq.DataBinderMapperImpl());
  }
}
