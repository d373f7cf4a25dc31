package app.core;

public class ViewModelFactory2 implements ModelFactory {
    public static ViewModelFactory2 instance;

    @Override
    public final ViewModelBase createViewModelForOwner(ModelClassRef modelClass, CopiedExtras extras) {
        return createViewModelWithExtras(LazyUtils.toJavaClass(modelClass), extras);
    }

    /**
     * Both entry points end in createViewModel. Extras are ignored unless a subclass overrides
     * this method.
     */
    @Override
    public ViewModelBase createViewModelWithExtras(Class cls, CopiedExtras extras) {
        return createViewModel(cls);
    }

    @Override
    public ViewModelBase createViewModel(Class cls) {
        return ModelInstantiator.newInstance(cls);
    }
}
