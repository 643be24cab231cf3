"""Unpacks the libraries that maven-dependency-plugin copied to TARGET/libs.

Plain jars and each AAR's classes.jar go to TARGET/classes (this module's jar). Each AAR's
resources go to TARGET/aar-res/NAME (res/, R.txt, AndroidManifest.xml), made readable by Debian's
old aapt: folders qualified -v31 and up are dropped, android:lStar is dropped, attributes of the
android namespace lose their format, and <id> becomes <item type="id">. TARGET/aar-res/ids
declares every id of every R.txt.
"""
import io, os, re, sys, zipfile

target = sys.argv[1]
classes, res_root = os.path.join(target, "classes"), os.path.join(target, "aar-res")
ids = set()


def extract_classes(jar):
    for entry in jar.infolist():
        name = entry.filename
        if entry.is_dir() or re.match(r"META-INF/.*\.(SF|RSA|DSA)$|module-info\.class$", name):
            continue
        path = os.path.join(classes, name)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "wb") as out:
            out.write(jar.read(entry))


def fix(text):
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    return re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"\s*/>', r'<attr name="\1"/>', text)


for lib in sorted(os.listdir(os.path.join(target, "libs"))):
    with zipfile.ZipFile(os.path.join(target, "libs", lib)) as z:
        if lib.endswith(".jar"):
            extract_classes(z)
            continue
        for entry in z.namelist():
            if entry == "classes.jar" or re.match(r"libs/.*\.jar$", entry):
                extract_classes(zipfile.ZipFile(io.BytesIO(z.read(entry))))
        if "R.txt" not in z.namelist() or not any(n.startswith("res/") for n in z.namelist()):
            continue
        out_dir = os.path.join(res_root, lib[:-4])
        for entry in z.namelist():
            m = re.match(r"res/[^/]*-v(\d+)(-|/)", entry)
            if entry.endswith("/") or (m and int(m.group(1)) >= 31):
                continue
            if entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                data = z.read(entry)
                if entry.endswith(".xml"):
                    data = fix(data.decode("utf-8")).encode("utf-8")
                path = os.path.join(out_dir, entry)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as out:
                    out.write(data)
        for line in z.read("R.txt").decode().splitlines():
            parts = line.split()
            if len(parts) > 2 and parts[1] == "id":
                ids.add(parts[2])

os.makedirs(os.path.join(res_root, "ids", "res", "values"), exist_ok=True)
with open(os.path.join(res_root, "ids", "res", "values", "ids.xml"), "w") as out:
    out.write("<resources>\n" + "".join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids))
              + "</resources>\n")
