package androidx.databinding;

/**
 * The mapper DataBindingUtil uses, as a data binding build generates it inside the app: the app's own
 * layouts come from media.fairytale.kidssongs.DataBinderMapperImpl (and the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new media.fairytale.kidssongs.DataBinderMapperImpl());
    }
}
