package androidx.databinding;

/**
 * The entry DataBindingUtil loads: it joins the data-binding runtime to the app's mapper, which
 * brings in the mappers of the libraries it depends on (MergedDataBinderMapper collects them).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelritec.shiguang.DataBinderMapperImpl());
  }
}
