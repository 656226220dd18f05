"""Rewrites the unpacked libraries' resources into forms that aapt 1 reads.

- <id name="x"/> becomes <item type="id" name="x"/>;
- format= is dropped from <attr name="android:..."> declarations;
- every @id/ name that a library uses is declared in one extra values file, since aapt 1 refuses
  an @id/ reference that comes before the id's declaration.
Usage: aapt1-fixes.py <unpacked aar folder> <extra ids.xml to write>
"""
import pathlib
import re
import sys

unpacked, ids_file = pathlib.Path(sys.argv[1]), pathlib.Path(sys.argv[2])
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ANDROID_ATTR = re.compile(r'<attr\b[^>]*\bname="android:[^>]*>')
FORMAT = re.compile(r'\s+format="[^"]*"')
ID_REF = re.compile(r'"@id/([A-Za-z0-9_.]+)"')

ids = set()
for xml in unpacked.glob('*/res/**/*.xml'):
    text = xml.read_text(encoding='utf-8')
    fixed = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
    fixed = ANDROID_ATTR.sub(lambda m: FORMAT.sub('', m.group(0)), fixed)
    if fixed != text:
        xml.write_text(fixed, encoding='utf-8')
    ids.update(ID_REF.findall(fixed))

ids_file.write_text('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
                    + ''.join(f'    <item type="id" name="{i}"/>\n' for i in sorted(ids))
                    + '</resources>\n', encoding='utf-8')
