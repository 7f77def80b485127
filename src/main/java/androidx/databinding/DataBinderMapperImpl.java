package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by name; it hands on to the app's mapper, which adds
 * the library mappers through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.velsario.carlicense.DataBinderMapperImpl());
    }
}
