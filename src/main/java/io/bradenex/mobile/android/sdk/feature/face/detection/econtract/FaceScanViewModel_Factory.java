/*
 * Dagger factory that builds a `FaceScanViewModel` from an `Application` and a `FaceRepository`.
 * `create` stores the two providers, and each `get` asks both providers for their current values
 * before passing them to `newInstance`. `newInstance` calls the constructor directly, so callers
 * that already hold both dependencies can skip the providers entirely.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.econtract;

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
    "rawtypes"
})
public final class FaceScanViewModel_Factory implements Factory<FaceScanViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FaceRepository> repositoryProvider;

  private FaceScanViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FaceRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FaceScanViewModel get() {
    // No instance is cached here, so each call builds a new view model, and the providers are
    // consulted at call time rather than at creation.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static FaceScanViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FaceRepository> repositoryProvider) {
    return new FaceScanViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static FaceScanViewModel newInstance(Application application,
      FaceRepository repository) {
    return new FaceScanViewModel(application, repository);
  }
}
