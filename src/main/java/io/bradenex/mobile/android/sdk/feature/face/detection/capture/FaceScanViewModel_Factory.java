/*
 * Builds FaceScanViewModel instances for Dagger. create stores a provider for the Application and
 * one for the FaceRepository. Each get call takes a value from both providers and hands them to
 * newInstance, which calls the view model constructor. The factory keeps no instance of its own.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.capture;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.data.face.FaceRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FaceScanViewModel_Factory implements Factory<FaceScanViewModel> {
  // Read on every get, so each view model receives whatever Application the provider returns at
  // that moment.
  private final Provider<Application> applicationProvider;

  private final Provider<FaceRepository> repositoryProvider;

  // Private, so instances come only from create.
  private FaceScanViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FaceRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FaceScanViewModel get() {
    // Both providers are queried on each call and nothing is cached, so two get calls build two
    // separate view models.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static FaceScanViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FaceRepository> repositoryProvider) {
    return new FaceScanViewModel_Factory(applicationProvider, repositoryProvider);
  }

  // Static path that skips the providers, for code that already holds both dependencies.
  public static FaceScanViewModel newInstance(Application application, FaceRepository repository) {
    return new FaceScanViewModel(application, repository);
  }
}
