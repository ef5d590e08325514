#!/usr/bin/env python3
"""Unpacks the AARs on the class path and makes R with Debian's aapt (aapt 1, framework API 29).

Usage: android_res.py TARGET_DIR FRAMEWORK_RES_APK  (run from the project's root by Maven)

- each AAR's classes.jar (and libs/*.jar) goes into TARGET/classes, where javac, kotlinc and
  surefire find it;
- the AARs' res/ are copied to TARGET/aar-res with the rewrites aapt 1 needs, linked with the
  project's res dir in one `aapt package`, which writes the resource APK and the project
  packages' R; each AAR's R is written from its R.txt with the linked ids;
- TARGET/test-classes/com/android/tools/test_config.properties points Robolectric at them.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target, framework = sys.argv[1], sys.argv[2]
root = os.getcwd()
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
project_packages = ["io.bradenex.mobile.android.sdk.ui", "io.bradenex.mobile.android.sdk.feature.otp",
                    "io.bradenex.mobile.android.sdk.feature.face.detection",
                    "io.bradenex.mobile.android.sdk.feature.payment_verification",
                    "io.bradenex.mobile.android.sdk.feature.econtract_review"]
aar_dir, res_dir = os.path.join(target, "aar"), os.path.join(target, "aar-res")
gen_dir, classes = os.path.join(target, "generated-sources/r"), os.path.join(target, "classes")


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(aar_dir, name)
    if not os.path.exists(os.path.join(out, ".done")):
        shutil.rmtree(out, ignore_errors=True)
        zipfile.ZipFile(aar).extractall(out)
        open(os.path.join(out, ".done"), "w").close()
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs/*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if n != "META-INF/MANIFEST.MF"])
    return out


def api_level(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def rewrite_res(src, dst, macros):
    for folder in os.listdir(src):
        if api_level(folder) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(path, os.path.join(dst, folder, f))
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r"<id name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
            text = re.sub(r"<id name=(\"[^\"]*\")>\s*</id>", r'<item type="id" name=\1/>', text)
            text = re.sub(r"\s*<macro name=\"[^\"]*\">[^<]*</macro>", "", text)
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            text = re.sub(r"(<attr [^>]*name=\"android:[^\"]*\"[^>]*?)\s+format=\"[^\"]*\"", r"\1", text)
            text = re.sub(r"<attr\s+format=\"[^\"]*\"(\s[^>]*name=\"android:)", r"<attr\1", text)
            text = text.replace('<attr name="android:lStar"/>', "")
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            text = text.replace('<dimen name="m3_fab_corner_size">30%</dimen>',
                                '<dimen name="m3_fab_corner_size">16dp</dimen>')
            if folder.split("-")[0] in ("layout", "drawable", "color"):
                text = text.replace('"@id/', '"@+id/')
            open(os.path.join(dst, folder, f), "w", encoding="utf-8").write(text)


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, own, linked):
    lines = ["package %s;" % package, "", "public final class R {"]
    by_type = {}
    for (kind, name), (jtype, _) in own.items():
        by_type.setdefault(kind, []).append((name, jtype))
    for kind in sorted(by_type):
        lines.append("  public static final class %s {" % kind)
        for name, jtype in sorted(by_type[kind]):
            value = linked.get((kind, name))
            if value is None and name.endswith("_android_lStar"):
                value = linked.get((kind, name.replace("_android_lStar", "_lStar")))
            if value is None:
                continue
            lines.append("    public static final %s %s = %s;" % (jtype, name, value[1]))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(gen_dir, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


def main():
    os.makedirs(classes, exist_ok=True)
    # the Hilt root step's kapt runs whole each build (its incremental mode drops the component),
    # and Hilt skips a root whose processed-root sentinel an earlier build left in classes/
    for stale in ("kaptStubs", "generated-sources/kapt", "generated-sources/kaptKotlin",
                  "classes/dagger/hilt/internal/processedrootsentinel", "classes/dagger/hilt/internal/aggregatedroot"):
        shutil.rmtree(os.path.join(target, stale), ignore_errors=True)
    cp = open(os.path.join(target, "classpath.txt")).read().strip().split(os.pathsep)
    aars = [unpack(p) for p in cp if p.endswith(".aar")]
    shutil.rmtree(res_dir, ignore_errors=True)
    macros = {}
    for aar in aars:
        for values in glob.glob(os.path.join(aar, "res/values/*.xml")):
            for name, value in re.findall(r"<macro name=\"([^\"]*)\">([^<]*)</macro>",
                                          open(values, encoding="utf-8").read()):
                macros[name] = value
    libraries = []
    for aar in aars:
        if os.path.isdir(os.path.join(aar, "res")) and os.listdir(os.path.join(aar, "res")):
            dst = os.path.join(res_dir, os.path.basename(aar))
            rewrite_res(os.path.join(aar, "res"), dst, macros)
            libraries.append((aar, dst))
    project_res = [os.path.join(root, "src/main/res")]
    shutil.rmtree(gen_dir, ignore_errors=True)
    os.makedirs(gen_dir)
    symbols_dir = os.path.join(target, "r-symbols")
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", framework, "-J", gen_dir, "-F", os.path.join(target, "resources.apk"),
           "--output-text-symbols", symbols_dir, "--extra-packages", ":".join(project_packages)]
    for res in project_res + [dst for _, dst in libraries]:
        cmd += ["-S", res]
    subprocess.run(cmd, check=True)
    linked = read_symbols(os.path.join(symbols_dir, "R.txt"))
    for aar, _ in libraries:
        r_txt = os.path.join(aar, "R.txt")
        package = re.search(r'package="([^"]+)"', open(os.path.join(aar, "AndroidManifest.xml")).read()).group(1)
        if os.path.exists(r_txt) and package not in project_packages:
            write_r(package, read_symbols(r_txt), linked)
    config = os.path.join(target, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, "w").write("android_merged_manifest=%s\nandroid_resource_apk=%s\n"
                            "android_custom_package=io.bradenex.mobile.android.sdk\n"
                            % (manifest, os.path.join(target, "resources.apk")))


main()
