"""Links the app's resources with those of its libraries in one call of Debian's aapt.

Writes R.java for the app and for every library package (their code reads its own R at run
time) to OUT/r, the resource apk to OUT/resources.apk, and the properties that hand that apk
and the manifest to Robolectric to OUT/test-config/com/android/tools/test_config.properties.
Usage: aapt.py PROJECT_DIR LIBS_TARGET OUT
"""
import os, re, subprocess, sys

project, libs, out = sys.argv[1:4]
manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
aar_res = os.path.join(libs, "aar-res")
res_dirs, packages = [os.path.join(project, "src", "main", "res")], []
for lib in sorted(os.listdir(aar_res)):
    if lib == "ids":
        continue
    with open(os.path.join(aar_res, lib, "AndroidManifest.xml")) as f:
        packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    if os.path.isdir(os.path.join(aar_res, lib, "res")):
        res_dirs.append(os.path.join(aar_res, lib, "res"))
res_dirs.append(os.path.join(aar_res, "ids", "res"))

os.makedirs(os.path.join(out, "r"), exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-I", "/usr/share/android-framework-res/framework-res.apk",
           "--extra-packages", ":".join(packages), "-J", os.path.join(out, "r"),
           "-F", os.path.join(out, "resources.apk")]
for res in res_dirs:
    command += ["-S", res]
subprocess.run(command, check=True)

config = os.path.join(out, "test-config", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={manifest}\n"
            f"android_resource_apk={os.path.join(out, 'resources.apk')}\n"
            "android_custom_package=us.zoom.videomeetings\n")
